/*
 * Named short codes 0 to 10 on top of ShortCodec; dump does nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ErrorCodeTable3 extends ShortCodec
{


	static final short CODE_NONE  = (short) 0;
	static final short CODE_ONE   = (short) 1;
	static final short CODE_TWO   = (short) 2;

	/**
	 * No constant is defined for the value 3.
	 */
	static final short CODE_FOUR  = (short) 4;
	static final short CODE_FIVE  = (short) 5;
	static final short CODE_SIX   = (short) 6;
	static final short CODE_SEVEN = (short) 7;
	static final short CODE_EIGHT = (short) 8;
	static final short CODE_NINE  = (short) 9;
	static final short CODE_TEN   = (short) 10;


	static void dump(short E, String text, String code, PrintStream S)	{}
}
