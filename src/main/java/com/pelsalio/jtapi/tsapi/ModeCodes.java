/*
 * Short-code holder with five named values, 0 through 4, whose dump prints nothing for any value.
 */
package com.pelsalio.jtapi.tsapi;

final class ModeCodes extends ShortCodec {

    final static short MODE_NONE = 0;

    final static short MODE_ONE = 1;

    final static short MODE_TWO = 2;

    final static short MODE_THREE = 3;

    final static short MODE_FOUR = 4;

    ModeCodes() {
    }

    static void dump(short v, String pfx, String nodeName, java.io.PrintStream ostr) {
    }
}
