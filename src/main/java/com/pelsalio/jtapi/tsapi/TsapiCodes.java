/*
 * Groups short code constants on top of ShortCodec in clusters: 0, 20, 30 to 35, 40, 50 to 56, 60,
 * 70 and 71. Each name carries its own value, so CODE_53 is 53; new constants should keep that
 * pattern.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class TsapiCodes extends ShortCodec
{
	static final short CODE_0 = 0;
	static final short CODE_20 = 20;
	static final short CODE_30 = 30;
	static final short CODE_31 = 31;
	static final short CODE_32 = 32;
	static final short CODE_33 = 33;
	static final short CODE_34 = 34;
	static final short CODE_35 = 35;
	static final short CODE_40 = 40;
	static final short CODE_50 = 50;
	static final short CODE_51 = 51;
	static final short CODE_52 = 52;
	static final short CODE_53 = 53;
	static final short CODE_54 = 54;
	static final short CODE_55 = 55;
	static final short CODE_56 = 56;
	static final short CODE_60 = 60;
	static final short CODE_70 = 70;
	static final short CODE_71 = 71;

	static void dumpCode(short code, String title, String comments, PrintStream printStream)
	{
	}

	TsapiCodes()
	{
	}
}
