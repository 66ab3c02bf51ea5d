package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Agent logged off event: the agent device, agent id and ACD group.
 */
final class DeviceInfoPacket extends AbstractDeviceMessage
{
	ExtendedDeviceID deviceId;
	String firstValue;
	String secondValue;

	static DeviceInfoPacket decode(InputStream in)
	{
		DeviceInfoPacket msg = new DeviceInfoPacket();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		deviceId = ExtendedDeviceID.decode(in);
		firstValue = StringCodec.decode(in);
		secondValue = StringCodec.decode(in);
	}
}
