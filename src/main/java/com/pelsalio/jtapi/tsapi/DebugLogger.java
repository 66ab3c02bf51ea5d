/*
 * Declares mode constants 0 and 1 and a static printDebug taking a short, two strings and a
 * stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class DebugLogger extends ShortCodec
{
  static final short MODE_OFF = 0;
  static final short MODE_ON = 1;

  static void printDebug(short paramShort, String paramString1, String paramString2, PrintStream paramPrintStream)
  {
  }
}
