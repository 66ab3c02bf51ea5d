/*
 * Decodes a type-70 device message: readBody reads an extended device id and then a
 * ShortStringMessage2 record from the same stream, in that order, and parse builds a fresh
 * instance for each call.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceStatusPacket extends AbstractDeviceMessage
{
	ExtendedDeviceID deviceId;
	ShortStringMessage2 info;
	static final int TYPE = 70;
	
	int getType() {
		return TYPE;
	}
	
	void readBody(InputStream is) {
		deviceId = ExtendedDeviceID.decode(is);
		info = ShortStringMessage2.read(is);
	}
	
	void dump(PrintStream ps) {
	}
	
	static DeviceStatusPacket parse(InputStream is) {
		DeviceStatusPacket packet = new DeviceStatusPacket();
		packet.readFrom(is);
		return packet;
	}
}
