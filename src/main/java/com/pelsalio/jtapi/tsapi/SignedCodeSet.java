package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

/**
 * Names two negative codes. logCode prints nothing.
 */
final class SignedCodeSet extends IntCodec
{
    static final short MINUS_ONE = -1;
    static final short MINUS_TWO = -2;

    static void logCode(int i, String s, String s1, PrintStream printstream)
    {
    }
}
