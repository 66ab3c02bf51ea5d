/*
 * Builds a type-29 request carrying one device string, which StringCodec encodes with no local
 * null check at all.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query do-not-disturb of a device.
 */
final class CstaQueryDoNotDisturb extends AbstractObjectPacket
{
	String device;

	CstaQueryDoNotDisturb(String device)
	{
		this.device = device;
	}

	void writeBody(OutputStream out)
	{
		StringCodec.encode(device, out);
	}

	int getType()
	{
		return 29;
	}
}
