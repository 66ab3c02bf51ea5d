/*
 * Message of type code 22 with no used body; readBody skips it through SkipCodec and decode
 * returns a fresh instance.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ShutdownMessage extends BaseIntMessage
{
	static final int TYPE_CODE = 22;


	static ShutdownMessage decode(InputStream C)
	{
		ShutdownMessage rgd = new ShutdownMessage();
		rgd.readFrom(C);

		return rgd;
	}


	void readBody(InputStream C) { SkipCodec.decode(C); }

	void print(PrintStream S)	   { }
	int  getTypeCode() { return TYPE_CODE; }
}
