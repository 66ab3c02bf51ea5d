/*
 * Builds the request with type code 78, whose body is the single value string.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaRouteRegisterReq extends AbstractObjectPacket
{
	String value;

	static final int TYPE_CODE = 78;

	CstaRouteRegisterReq(String value)
	{
		this.value = value;
	}

	void writeBody(OutputStream outputStream)
	{
		StringCodec.encode(value, outputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getType()
	{
		return TYPE_CODE;
	}
}
