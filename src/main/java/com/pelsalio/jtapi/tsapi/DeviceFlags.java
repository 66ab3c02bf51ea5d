/*
 * Integer flag constants plus a writer that encodes a flag through IntCodec with FOUR_FLAG as the
 * second argument; dump does nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class DeviceFlags extends IntCodec
{
	static final int MIN_FLAG  = Integer.MIN_VALUE;
	/**
	 * Integer.MAX_VALUE / 2 + 1 is 1073741823 + 1, which is 0x4000 0000.
	 */
	static final int MID_FLAG  = Integer.MAX_VALUE / 2 + 1;
	static final int QUARTER_FLAG  = 536870912; 	/* 0x2000 0000 */
	static final int EIGHTH_FLAG  = 268435456; 	/* 0x1000 0000 */
	static final int FOUR_FLAG = 4;


	static void writeFlag(int flag, OutputStream s) { encode(flag, FOUR_FLAG, s); }
	static void dump(int flag, String text, String label, PrintStream s)     {}
}
