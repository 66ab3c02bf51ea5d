/*
 * Decodes a confirmation that carries no fields: read creates the message and fills it from the
 * stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Set do-not-disturb confirmation.
 */
final class StatusReplyMessage extends BaseIntMessage
{
	static StatusReplyMessage read(InputStream in)
	{
		StatusReplyMessage msg = new StatusReplyMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		// Reads and drops one item of any tag; a stream that has already ended is accepted.
		SkipCodec.decode(in);
	}
}
