package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Route used event with device ids: eventType is the route registration id, subType the routing
 * cross-reference id, callingDevice the route used and calledDevice the calling device.
 */
final class DeviceEventMessage2 extends AbstractTelephonyEvent
{
	int eventType;
	int subType;
	ExtendedDeviceID callingDevice;
	ExtendedDeviceID calledDevice;
	boolean secure;

	static DeviceEventMessage2 read(InputStream in)
	{
		DeviceEventMessage2 msg = new DeviceEventMessage2();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		eventType = IntCodec.decode(in);
		subType = IntCodec.decode(in);
		callingDevice = ExtendedDeviceID.decode(in);
		calledDevice = ExtendedDeviceID.decode(in);
		secure = BooleanCodec.decode(in);
	}
}
