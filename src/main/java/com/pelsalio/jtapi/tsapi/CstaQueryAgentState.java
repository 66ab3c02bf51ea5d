/*
 * Builds a type-33 request whose whole body is the device string, encoded by StringCodec with no
 * local null check.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query agent state of a device.
 */
final class CstaQueryAgentState extends AbstractObjectPacket
{
	String device;

	CstaQueryAgentState(String device)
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
