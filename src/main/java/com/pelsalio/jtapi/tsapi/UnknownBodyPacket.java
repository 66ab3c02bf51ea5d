/*
 * Reads a clear connection confirmation: decode builds it and reads it from the stream, and
 * readBody passes the whole body to SkipCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Clear connection confirmation.
 */
final class UnknownBodyPacket extends BaseIntMessage
{
	static UnknownBodyPacket decode(InputStream in)
	{
		UnknownBodyPacket msg = new UnknownBodyPacket();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
