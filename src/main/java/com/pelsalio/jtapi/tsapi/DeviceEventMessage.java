package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Network reached event: the connection, the trunk used and the called device; code2 is the cause.
 */
final class DeviceEventMessage extends AbstractDeviceMessage
{
	ConnectionID connectionId;
	ExtendedDeviceID device1;
	ExtendedDeviceID device2;
	short code1;
	short code2;

	static DeviceEventMessage decode(InputStream in)
	{
		DeviceEventMessage msg = new DeviceEventMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		device1 = ExtendedDeviceID.decode(in);
		device2 = ExtendedDeviceID.decode(in);
		code1 = ShortCodec.decode(in);
		code2 = ShortCodec.decode(in);
	}
}
