/*
 * Decodes a confirmation that carries no fields: decode creates the message and reads it from the
 * stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Set message waiting indicator confirmation.
 */
final class RawBodyPacket extends BaseIntMessage
{
	static RawBodyPacket decode(InputStream in)
	{
		RawBodyPacket msg = new RawBodyPacket();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		// Reads one item of any tag and drops it; an already exhausted stream is accepted.
		SkipCodec.decode(in);
	}
}
