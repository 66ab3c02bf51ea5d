/*
 * Holds single-bit masks for bits 31 down to 18 of a 32-bit flag word, and encodes such a word
 * through IntCodec with this class's type code.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CallFlags extends IntCodec
{
	/**
	 * Each constant sets exactly one bit, so masks combine with | and test with &, e.g.
	 * FLAG_BIT_31 | FLAG_BIT_18 is 0x80040000. FLAG_BIT_31 is negative as an int.
	 */
	static final int FLAG_BIT_31 = 0x80000000;
	static final int FLAG_BIT_30 = 0x40000000;
	static final int FLAG_BIT_29 = 0x20000000;
	static final int FLAG_BIT_28 = 0x10000000;
	static final int FLAG_BIT_27 = 0x8000000;
	static final int FLAG_BIT_26 = 0x4000000;
	static final int FLAG_BIT_25 = 0x2000000;
	static final int FLAG_BIT_24 = 0x1000000;
	static final int FLAG_BIT_23 = 0x800000;
	static final int FLAG_BIT_22 = 0x400000;
	static final int FLAG_BIT_21 = 0x200000;
	static final int FLAG_BIT_20 = 0x100000;
	static final int FLAG_BIT_19 = 0x80000;
	static final int FLAG_BIT_18 = 0x40000;

	static final int TYPE_CODE = 14;

	static void encodeFlags(int i, OutputStream outputStream)
	{
		// The literal 14 equals TYPE_CODE; keep both in step if either changes.
		IntCodec.encode(i, 14, outputStream);
	}

	static void dumpFlags(int i, String title, String comments, PrintStream printStream)
	{
	}

	CallFlags()
	{
	}
}
