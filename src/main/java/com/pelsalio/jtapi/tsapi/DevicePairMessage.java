package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Message waiting event: the device with the message, the invoking device and whether the
 * indicator is on.
 */
final class DevicePairMessage extends AbstractDeviceMessage
{
	ExtendedDeviceID firstDevice;
	ExtendedDeviceID secondDevice;
	boolean active;

	static DevicePairMessage fromStream(InputStream in)
	{
		DevicePairMessage msg = new DevicePairMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		firstDevice = ExtendedDeviceID.decode(in);
		secondDevice = ExtendedDeviceID.decode(in);
		active = BooleanCodec.decode(in);
	}
}
