package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query agent state of a device.
 */
final class StringValuePacket extends AbstractObjectPacket
{
	String device;

	StringValuePacket(String device)
	{
		this.device = device;
	}

	void writeBody(OutputStream out)
	{
		StringCodec.encode(device, out);
	}

	int getType()
	{
		return 33;
	}
}
