package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Agent work ready event: the agent device and agent id.
 */
final class DeviceNameMessage2 extends AbstractDeviceMessage
{
	ExtendedDeviceID deviceId;
	String name;

	static DeviceNameMessage2 read(InputStream in)
	{
		DeviceNameMessage2 msg = new DeviceNameMessage2();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		deviceId = ExtendedDeviceID.decode(in);
		name = StringCodec.decode(in);
	}
}
