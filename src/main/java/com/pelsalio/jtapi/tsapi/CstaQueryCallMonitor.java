package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query whether call monitoring is allowed; the reply is ResultMessage2.
 */
final class CstaQueryCallMonitor extends AbstractObjectPacket
{
	void writeBody(OutputStream out)
	{
		SkipCodec.encode(out);
	}

	int getType()
	{
		return 128;
	}
}
