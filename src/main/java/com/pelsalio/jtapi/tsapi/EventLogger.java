/*
 * Declares flag constants 0 and 32 and a static printEvent taking a short, two strings and a
 * stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class EventLogger extends ShortCodec
{
  static final short FLAG_NONE = 0;
  static final short FLAG_SHOW = 32;

  static void printEvent(short paramShort, String paramString1, String paramString2, PrintStream paramPrintStream)
  {
  }
}
