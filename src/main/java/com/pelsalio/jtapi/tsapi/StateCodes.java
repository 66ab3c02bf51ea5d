/*
 * Groups five short code constants, 1 through 5, on top of ShortCodec; unlike the other code
 * groups it has no 0.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class StateCodes extends ShortCodec
{
	static final short CODE_1 = 1;
	static final short CODE_2 = 2;
	static final short CODE_3 = 3;
	static final short CODE_4 = 4;
	static final short CODE_5 = 5;

	static void dumpCode(short code, String title, String comments, PrintStream printStream)
	{
	}

	StateCodes()
	{
	}
}
