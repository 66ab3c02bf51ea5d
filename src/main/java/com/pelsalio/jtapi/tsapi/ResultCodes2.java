/*
 * Short result codes 1 to 4 and 8, with none for 5 to 7, plus a static reportError hook over
 * ShortCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ResultCodes2 extends ShortCodec
{
	static final short RESULT_1 = 1;
	static final short RESULT_2 = 2;
	static final short RESULT_3 = 3;
	static final short RESULT_4 = 4;
	static final short RESULT_8 = 8;

	static void reportError(short result, String method, String param,
		PrintStream stream)
	{
	}
}
