/*
 * Adds three short constants, -1, 0 and 4, and a diagnostic print method to the members of
 * ShortCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class DiagnosticHelper extends ShortCodec {

    static void printDiagnostic(short word0, String s,
        String s1, PrintStream printstream) {
    }

    static final short UNSET_VALUE = -1;
    static final short ZERO_VALUE = 0;
    static final short FOUR_VALUE = 4;
}
