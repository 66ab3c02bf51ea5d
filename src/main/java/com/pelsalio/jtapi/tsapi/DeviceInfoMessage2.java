package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Agent logged on event: the agent device, agent id, ACD group and password.
 */
final class DeviceInfoMessage2 extends AbstractDeviceMessage
{
	ExtendedDeviceID deviceId;
	String name;
	String location;
	String description;

	static DeviceInfoMessage2 read(InputStream in)
	{
		DeviceInfoMessage2 msg = new DeviceInfoMessage2();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		deviceId = ExtendedDeviceID.decode(in);
		name = StringCodec.decode(in);
		location = StringCodec.decode(in);
		description = StringCodec.decode(in);
	}
}
