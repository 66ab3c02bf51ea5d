/*
 * fromStream builds a confirmation and reads it from the stream. Its body is one BOOLEAN, stored
 * in flag.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Query do-not-disturb confirmation.
 */
final class BooleanPacket extends BaseIntMessage
{
	boolean flag;

	static BooleanPacket decode(InputStream in)
	{
		BooleanPacket msg = new BooleanPacket();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		flag = BooleanCodec.decode(in);
	}
}
