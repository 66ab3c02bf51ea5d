/*
 * Inbound message 65 holding a connection ID, an extended device ID and two shorts; read builds an
 * empty instance and fills it through the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionDeviceMessage3 extends AbstractDeviceMessage
{
	static final int MESSAGE_ID = 65;

	ConnectionID connectionId;
	ExtendedDeviceID deviceId;
	short state, cause2;

	static ConnectionDeviceMessage3 read(InputStream input)
	{
		ConnectionDeviceMessage3 m = new ConnectionDeviceMessage3();
		m.readFrom(input);
		return m ;
	}

	/**
	 * Fields come off the stream in wire order, so reordering these calls would misread every
	 * later field.
	 */
	void readBody(InputStream input)
	{
		connectionId = ConnectionID.decode(input);
		deviceId = ExtendedDeviceID.decode(input);
		state = ShortCodec.decode(input);
		cause2 = ShortCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
