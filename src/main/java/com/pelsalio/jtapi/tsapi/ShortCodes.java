/*
 * Holds two named short codes, 4 and 11, and dump writes nothing.
 */
package com.pelsalio.jtapi.tsapi;

final class ShortCodes extends ShortCodec {

    final static short SECONDARY_CODE = 4;

    final static short PRIMARY_CODE = 11;

    ShortCodes() { }

    static void dump(short v, String pfx, String nodeName, java.io.PrintStream ostr) {
    }
}
