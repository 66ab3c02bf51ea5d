/*
 * Short code constants, with codeNone being -1, plus a printCode hook taking a code, name, message
 * and stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class PrivateCodeConstants extends ShortCodec {
    
    static final short codeNone = -1;
    static final short codeZero = 0;
    static final short codeOne  = 1;

    static void printCode(short code, String name, String msg, PrintStream s) {
    }
}
