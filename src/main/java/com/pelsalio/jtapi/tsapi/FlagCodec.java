/*
 * Writes an int through IntCodec with a fixed second argument of 8, and names single-bit masks:
 * bit 3 is 8, and bits 24 through 28 run from 0x1000000 to 0x10000000.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class FlagCodec extends IntCodec {

    static void encode(int i, OutputStream outstream) {
        IntCodec.encode(i, 8, outstream);
    }

    static void printFlags(int i, String s, String s1,
        PrintStream printstream) {
    }

    static final int FLAG_BIT3 = 8;
    static final int FLAG_BIT24 = 0x1000000;
    static final int FLAG_BIT25 = 0x2000000;
    static final int FLAG_BIT26 = 0x4000000;
    static final int FLAG_BIT27 = 0x8000000;
    static final int FLAG_BIT28 = 0x10000000;
}
