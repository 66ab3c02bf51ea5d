/*
 * Decodes a confirmation that carries no fields: load creates the message and reads it from the
 * stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Group pickup call confirmation.
 */
final class ResultMessage extends BaseIntMessage
{
	static ResultMessage load(InputStream in)
	{
		ResultMessage msg = new ResultMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		// One item of any tag is read and dropped; an exhausted stream is not an error.
		SkipCodec.decode(in);
	}
}
