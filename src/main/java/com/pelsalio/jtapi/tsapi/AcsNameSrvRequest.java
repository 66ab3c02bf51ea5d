package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Name-server query for the services of the given stream type.
 */
final class AcsNameSrvRequest extends AbstractBasePacket
{
	short streamType;

	AcsNameSrvRequest(short streamType)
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
