package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Name-server query for the services of the given stream type.
 */
final class ShortMessage3 extends AbstractBasePacket
{
	short streamType;

	ShortMessage3(short streamType)
	{
		this.streamType = streamType;
	}

	void writeBody(OutputStream out)
	{
		ShortCodec.encode(streamType, out);
	}

	int getType()
	{
		return 10;
	}
}
