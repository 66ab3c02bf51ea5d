package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaQueryForwarding extends AbstractObjectPacket
{
	String value;

	static final int TYPE_CODE = 31;

	CstaQueryForwarding(String value)
	{
		this.value = value;
	}

	/**
	 * The body is the single string, the same shape as CstaRouteRegisterReq but with type code 31.
	 */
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
