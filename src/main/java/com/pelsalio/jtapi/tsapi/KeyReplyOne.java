package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Key reply carrying a number and a challenge for KeyCrypto.deriveKeyFromPair.
 */
final class KeyReplyOne extends AbstractCodedRecord
{
	int first;
	byte[] second;

	static KeyReplyOne decode(InputStream in)
	{
		KeyReplyOne msg = new KeyReplyOne();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		first = IntCodec.decode(in);
		second = ByteArrayCodec.decode(in);
	}
}
