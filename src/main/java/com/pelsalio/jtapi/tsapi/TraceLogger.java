/*
 * Declares seven severity constants rising from SEVERITY_NONE at 0 to SEVERITY_VERBOSE at 6, and a
 * static printLog taking a short, two strings and a stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class TraceLogger extends ShortCodec
{
  static final short SEVERITY_NONE = 0;
  static final short SEVERITY_ERROR = 1;
  static final short SEVERITY_WARN = 2;
  static final short SEVERITY_INFO = 3;
  static final short SEVERITY_DEBUG = 4;
  static final short SEVERITY_TRACE = 5;
  static final short SEVERITY_VERBOSE = 6;

  static void printLog(short paramShort, String paramString1, String paramString2, PrintStream paramPrintStream)
  {
  }
}
