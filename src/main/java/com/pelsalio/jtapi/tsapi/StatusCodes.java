/*
 * Short status codes 1 to 4 over ShortCodec, with a static reportError hook taking the status,
 * method and parameter names, and a PrintStream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class StatusCodes extends ShortCodec
{
	static final short STATUS_1 = 1;
	static final short STATUS_2 = 2;
	static final short STATUS_3 = 3;
	static final short STATUS_4 = 4;

	static void reportError(short status, String method, String param,
		PrintStream stream)
	{
	}
}
