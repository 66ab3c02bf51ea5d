/*
 * Inbound message of type 48 that keeps no body fields: readBody passes the stream to
 * SkipCodec.decode and stores nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class EmptyBodyMessage2 extends BaseIntMessage {

  static final int MSG_TYPE = 48;

  static EmptyBodyMessage2 decode(InputStream in) {
    EmptyBodyMessage2 msg = new EmptyBodyMessage2();
    msg.readFrom(in);
    return msg;
  }

  void readBody(InputStream in) {
    SkipCodec.decode(in);
  }

  void printBody(PrintStream ps) {
  }
  
  int getMessageType() {
    return MSG_TYPE;
  }

}
