/*
 * Decodes a message of type code 68 holding a connection ID, an extended device ID and calling and
 * called number strings.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionDeviceInfo extends AbstractDeviceMessage
{
	ConnectionID   connectionId;
	ExtendedDeviceID deviceId;
	String        callingNumber;
	String        calledNumber;


	static final int TYPE_CODE = 68;


	static ConnectionDeviceInfo decode(InputStream S)
	{
		ConnectionDeviceInfo qzd = new ConnectionDeviceInfo();

		qzd.readFrom(S);

		return qzd;
	}


	/**
	 * Fields are read in this fixed order; reordering the calls would misread every field after
	 * the first moved one.
	 */
	void readBody(InputStream C)
	{
		connectionId  = ConnectionID.decode(C);
		deviceId      = ExtendedDeviceID.decode(C);
		callingNumber = StringCodec.decode(C);
		calledNumber  = StringCodec.decode(C);
	}


	void print(PrintStream S)				{}
	int  getTypeCode()					{ return TYPE_CODE; }
}
