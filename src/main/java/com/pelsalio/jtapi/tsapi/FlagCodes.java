/*
 * Groups three short code constants, 0, 1 and 2, on top of ShortCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class FlagCodes extends ShortCodec
{
	static final short CODE_0 = 0;
	static final short CODE_1 = 1;
	static final short CODE_2 = 2;

	static void dumpCode(short code, String title, String comments, PrintStream printStream)
	{
	}

	FlagCodes()
	{
	}
}
