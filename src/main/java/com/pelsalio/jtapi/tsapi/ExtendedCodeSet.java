/*
 * Short code constants on top of ShortCodec: minus one plus a contiguous run from 1 through 34.
 * logCode has an empty body, so logging through it produces no output.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ExtendedCodeSet extends ShortCodec
{
    /**
     * Minus one is the only negative value and sits apart from the 1..34 run. Nothing in this
     * class checks that a decoded value belongs to either.
     */
    static final short CODE_MINUS_ONE = -1;
    static final short CODE_1 = 1;
    static final short CODE_2 = 2;
    static final short CODE_3 = 3;
    static final short CODE_4 = 4;
    static final short CODE_5 = 5;
    static final short CODE_6 = 6;
    static final short CODE_7 = 7;
    static final short CODE_8 = 8;
    static final short CODE_9 = 9;
    static final short CODE_10 = 10;
    static final short CODE_11 = 11;
    static final short CODE_12 = 12;
    static final short CODE_13 = 13;
    static final short CODE_14 = 14;
    static final short CODE_15 = 15;
    static final short CODE_16 = 16;
    static final short CODE_17 = 17;
    static final short CODE_18 = 18;
    static final short CODE_19 = 19;
    static final short CODE_20 = 20;
    static final short CODE_21 = 21;
    static final short CODE_22 = 22;
    static final short CODE_23 = 23;
    static final short CODE_24 = 24;
    static final short CODE_25 = 25;
    static final short CODE_26 = 26;
    static final short CODE_27 = 27;
    static final short CODE_28 = 28;
    static final short CODE_29 = 29;
    static final short CODE_30 = 30;
    static final short CODE_31 = 31;
    static final short CODE_32 = 32;
    static final short CODE_33 = 33;
    static final short CODE_34 = 34;

    /**
     * Takes a code, two strings and a stream but writes nothing to the stream.
     */
    static void logCode(short word0, String s, String s1, PrintStream printstream)
    {
    }
}
