/*
 * Decodes a confirmation whose body goes to SkipCodec, so the message keeps no fields of its own.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Retrieve call confirmation.
 */
final class CompletionMessage extends BaseIntMessage
{
	static CompletionMessage decode(InputStream in)
	{
		CompletionMessage msg = new CompletionMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
