/*
 * Integer flag constants with a writer passing TWO_FLAG as the second argument to IntCodec.encode,
 * where CallFlags2 and DeviceFlags pass 4.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ServiceFlags extends IntCodec
{
	static final int MIN_FLAG  = Integer.MIN_VALUE;
	static final int MID_FLAG  = Integer.MAX_VALUE / 2 + 1;
	static final int TWO_FLAG  = 2;

	static void writeFlag(int flag, OutputStream s) { encode(flag, TWO_FLAG, s); }
	static void dump(int flag, String text, String label, PrintStream s)     {}
}
