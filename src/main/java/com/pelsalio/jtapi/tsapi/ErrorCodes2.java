/*
 * Short-valued error codes over ShortCodec, plus a static reportError hook taking a code, a method
 * name, extra text and a PrintStream. The constants are plain numbers in runs: 0–19, 21–29, 31–38,
 * 41–44, 51–52, 60–64, 70–90 and a lone 100.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ErrorCodes2 extends ShortCodec
{
	/**
	 * Each name's suffix equals its value, so ERROR_CODE_7 is 7; values are declared short to
	 * match the width ShortCodec handles.
	 */
	static final short ERROR_CODE_0 = 0;
	static final short ERROR_CODE_1 = 1;
	static final short ERROR_CODE_2 = 2;
	static final short ERROR_CODE_3 = 3;
	static final short ERROR_CODE_4 = 4;
	static final short ERROR_CODE_5 = 5;
	static final short ERROR_CODE_6 = 6;
	static final short ERROR_CODE_7 = 7;
	static final short ERROR_CODE_8 = 8;
	static final short ERROR_CODE_9 = 9;
	static final short ERROR_CODE_10 = 10;
	static final short ERROR_CODE_11 = 11;
	static final short ERROR_CODE_12 = 12;
	static final short ERROR_CODE_13 = 13;
	static final short ERROR_CODE_14 = 14;
	static final short ERROR_CODE_15 = 15;
	static final short ERROR_CODE_16 = 16;
	static final short ERROR_CODE_17 = 17;
	static final short ERROR_CODE_18 = 18;
	static final short ERROR_CODE_19 = 19;

	/**
	 * Numbers missing from the runs (20, 30, 39–40, 45–50, 53–59, 65–69 and 91–99) have no
	 * constant here, so a value in one of those gaps matches none of these names.
	 */
	static final short ERROR_CODE_21 = 21;
	static final short ERROR_CODE_22 = 22;
	static final short ERROR_CODE_23 = 23;
	static final short ERROR_CODE_24 = 24;
	static final short ERROR_CODE_25 = 25;
	static final short ERROR_CODE_26 = 26;
	static final short ERROR_CODE_27 = 27;
	static final short ERROR_CODE_28 = 28;
	static final short ERROR_CODE_29 = 29;

	static final short ERROR_CODE_31 = 31;
	static final short ERROR_CODE_32 = 32;
	static final short ERROR_CODE_33 = 33;
	static final short ERROR_CODE_34 = 34;
	static final short ERROR_CODE_35 = 35;
	static final short ERROR_CODE_36 = 36;
	static final short ERROR_CODE_37 = 37;
	static final short ERROR_CODE_38 = 38;

	static final short ERROR_CODE_41 = 41;
	static final short ERROR_CODE_42 = 42;
	static final short ERROR_CODE_43 = 43;
	static final short ERROR_CODE_44 = 44;

	static final short ERROR_CODE_51 = 51;
	static final short ERROR_CODE_52 = 52;

	static final short ERROR_CODE_60 = 60;
	static final short ERROR_CODE_61 = 61;
	static final short ERROR_CODE_62 = 62;
	static final short ERROR_CODE_63 = 63;
	static final short ERROR_CODE_64 = 64;

	static final short ERROR_CODE_70 = 70;
	static final short ERROR_CODE_71 = 71;
	static final short ERROR_CODE_72 = 72;
	static final short ERROR_CODE_73 = 73;
	static final short ERROR_CODE_74 = 74;
	static final short ERROR_CODE_75 = 75;
	static final short ERROR_CODE_76 = 76;
	static final short ERROR_CODE_77 = 77;
	static final short ERROR_CODE_78 = 78;
	static final short ERROR_CODE_79 = 79;
	static final short ERROR_CODE_80 = 80;
	static final short ERROR_CODE_81 = 81;
	static final short ERROR_CODE_82 = 82;
	static final short ERROR_CODE_83 = 83;
	static final short ERROR_CODE_84 = 84;
	static final short ERROR_CODE_85 = 85;
	static final short ERROR_CODE_86 = 86;
	static final short ERROR_CODE_87 = 87;
	static final short ERROR_CODE_88 = 88;
	static final short ERROR_CODE_89 = 89;
	static final short ERROR_CODE_90 = 90;

	/**
	 * Stands apart from the runs, ten above the last code of the 70–90 block.
	 */
	static final short ERROR_CODE_100 = 100;

	static void reportError(short error, String method, String extra, PrintStream stream)
	{
	}
}
