/*
 * Outbound request 10 whose whole body is one short code. The class isn't final, so it can be
 * specialised.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

class ShortRequest extends TsapiMessage
{
	static final int MESSAGE_ID = 10;

	short code;

	ShortRequest(short code)
	{
		this.code = code;
	}

	void writeBody(OutputStream output)
	{
		ShortCodec.encode(code, output);
	}

	void printBody(PrintStream ps)
	{
	}

	int getType()
	{
		return MESSAGE_ID;
	}
}
