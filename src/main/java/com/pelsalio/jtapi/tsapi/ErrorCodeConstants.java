/*
 * Named short code constants built on ShortCodec, with codeNone being -1, plus a printCode hook
 * that takes a code, a value, its meaning and a stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ErrorCodeConstants extends ShortCodec {
    
    static final short codeNone = -1;
    static final short codeZero = 0;
    static final short codeTwo  = 2;
    static final short codeFive = 5;
    static final short codeSeventeen = 17;
    static final short codeThirtyTwo = 32;

    static void printCode(short code, String val, String meaning, PrintStream s) {
    }
}
