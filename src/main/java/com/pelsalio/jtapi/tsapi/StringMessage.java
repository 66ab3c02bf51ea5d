package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class StringMessage extends AbstractObjectPacket
{
	String value;

	static final int TYPE_CODE = 31;

	StringMessage(String value)
	{
		this.value = value;
	}

	/**
	 * The body is the single string, the same shape as SimpleStringRequest but with type code 31.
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
