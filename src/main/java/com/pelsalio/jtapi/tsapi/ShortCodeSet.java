package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ShortCodeSet extends ShortCodec
{
    static final short CODE_0 = 0;
    static final short CODE_1 = 1;

    /**
     * The body is empty, so calling this prints nothing.
     */
    static void logMessage(short word0, String s, String s1, PrintStream printstream)
    {
    }
}
