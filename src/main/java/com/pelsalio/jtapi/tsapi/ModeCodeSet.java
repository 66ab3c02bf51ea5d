/*
 * Three short mode constants, 0 to 2, on top of ShortCodec; logMode writes nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ModeCodeSet extends ShortCodec {

  static final short MODE_0 = 0;
  static final short MODE_1 = 1;
  static final short MODE_2 = 2;

  static void logMode(short mode, String type, String modeString, PrintStream ps) {}

}
