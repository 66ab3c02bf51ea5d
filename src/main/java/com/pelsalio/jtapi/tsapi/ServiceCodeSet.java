package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

/**
 * These are the only named values, and the numbers between them have no constant.
 */
final class ServiceCodeSet extends ShortCodec {
  
  static final short CODE_0 = 0;
  static final short CODE_1 = 1;
  static final short CODE_3 = 3;

  static final short CODE_35 = 35;
  static final short CODE_36 = 36;
  static final short CODE_50 = 50;
  static final short CODE_51 = 51;
  static final short CODE_52 = 52;

  static final short CODE_66 = 66;
  static final short CODE_67 = 67;

  static final short CODE_83 = 83;
  static final short CODE_84 = 84;
  static final short CODE_99 = 99;
  static final short CODE_100 = 100;

  /**
   * The body is empty, so nothing is written to ps.
   */
  static void logMessage(short mtype, String type, String dir, PrintStream ps) {}
}
