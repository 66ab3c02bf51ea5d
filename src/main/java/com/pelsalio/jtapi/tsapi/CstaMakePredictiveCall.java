/*
 * Builds a type-25 request from two strings and a short, written as string, string, short, with no
 * substitution or validation of any field.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaMakePredictiveCall extends AbstractObjectPacket
{
  String userName;
  String password;
  /**
   * version is declared short and goes through ShortCodec, so it carries whatever value in -32768
   * to 32767 the caller passed.
   */
  short version;
  static final int MESSAGE_ID = 25;

  CstaMakePredictiveCall(String paramString1, String paramString2, short paramShort)
  {
    this.userName = paramString1;
    this.password = paramString2;
    this.version = paramShort;
  }

  /**
   * The write order is the wire layout: user name, password, then version.
   */
  void writeBody(OutputStream paramOutputStream) {
    StringCodec.encode(this.userName, paramOutputStream);
    StringCodec.encode(this.password, paramOutputStream);
    ShortCodec.encode(this.version, paramOutputStream);
  }

  void printBody(PrintStream paramPrintStream) {
  }

  int getType() {
    return MESSAGE_ID;
  }
}
