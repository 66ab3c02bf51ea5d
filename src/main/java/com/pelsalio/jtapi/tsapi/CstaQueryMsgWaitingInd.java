/*
 * The constructor only stores the string, which is read and encoded when writeBody runs, so
 * changing value before that changes what is sent.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Outgoing message 27 whose body is just one string.
 */
final class CstaQueryMsgWaitingInd extends AbstractObjectPacket
{
  String value;
  static final int MESSAGE_ID = 27;

  CstaQueryMsgWaitingInd(String paramString)
  {
    this.value = paramString;
  }

  void writeBody(OutputStream paramOutputStream) {
    StringCodec.encode(this.value, paramOutputStream);
  }

  void printBody(PrintStream paramPrintStream) {
  }

  int getType() {
    return MESSAGE_ID;
  }
}
