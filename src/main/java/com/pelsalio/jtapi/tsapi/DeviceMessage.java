/*
 * Message of type code 119 whose body is a single short read into code; decode returns a fresh
 * instance filled from the stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceMessage extends AbstractDeviceMessage
{
	short code;


	static final int TYPE_CODE = 119;


	static DeviceMessage decode(InputStream S)
	{
		DeviceMessage rne = new DeviceMessage();

		rne.readFrom(S);

		return rne;
	}


	void readBody(InputStream C) { code = ShortCodec.decode(C); }

	void print(PrintStream S)	   {}
	int  getTypeCode() { return TYPE_CODE; }
}
