package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Escape service confirmation; the answer is in its private data.
 */
final class EmptyMessage extends BaseIntMessage
{
	static EmptyMessage decode(InputStream in)
	{
		EmptyMessage msg = new EmptyMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
