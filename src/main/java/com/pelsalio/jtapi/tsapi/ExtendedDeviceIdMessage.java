/*
 * Inbound message 74: an extended device ID followed by a string. It has the same layout as
 * ExtDeviceIdMessage, which carries ID 75.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ExtendedDeviceIdMessage extends AbstractDeviceMessage
{
	static final int MESSAGE_ID = 74;

	ExtendedDeviceID deviceId;
	String text;

	static ExtendedDeviceIdMessage read(InputStream input)
	{
		ExtendedDeviceIdMessage m = new ExtendedDeviceIdMessage();
		m.readFrom(input);
		return m;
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
