/*
 * Builds a type-37 request; the body is only the device string, written by StringCodec with no
 * null check here.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query device info of a device.
 */
final class CstaQueryDeviceInfo extends AbstractObjectPacket
{
	String device;

	CstaQueryDeviceInfo(String device)
	{
		this.device = device;
	}

	void writeBody(OutputStream out)
	{
		StringCodec.encode(device, out);
	}

	int getType()
	{
		return 37;
	}
}
