/*
 * Inbound message 75: an extended device ID, then a string, decoded in that order. Its layout
 * matches ExtendedDeviceIdMessage, which uses ID 74.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ExtDeviceIdMessage extends AbstractDeviceMessage
{
	static final int MESSAGE_ID = 75;

	ExtendedDeviceID deviceId;
	String text;

	static ExtDeviceIdMessage read(InputStream input)
	{
		ExtDeviceIdMessage obj = new ExtDeviceIdMessage();
		obj.readFrom(input);
		return obj;
	}

	void readBody(InputStream input)
	{
		deviceId = ExtendedDeviceID.decode(input);
		text = StringCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
