/*
 * Groups four short code constants, 0, 1, 4 and 5, on top of ShortCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ErrorCodes extends ShortCodec
{
	static final short CODE_0 = 0;
	static final short CODE_1 = 1;
	static final short CODE_4 = 4;
	static final short CODE_5 = 5;

	static void dumpCode(short code, String title, String comments, PrintStream printStream)
	{
	}

	ErrorCodes()
	{
	}
}
