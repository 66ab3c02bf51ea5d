package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Key reply carrying a count and a challenge for KeyCrypto.deriveKeyFromPair.
 */
final class PayloadPacket extends AbstractCodedRecord
{
	int count;
	byte[] data;

	static PayloadPacket decode(InputStream in)
	{
		PayloadPacket msg = new PayloadPacket();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		count = IntCodec.decode(in);
		data = ByteArrayCodec.decode(in);
	}
}
