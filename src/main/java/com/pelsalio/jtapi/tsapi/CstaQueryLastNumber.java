/*
 * Builds the request with type code 35, whose body is only the text string, encoded by
 * StringCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaQueryLastNumber extends AbstractObjectPacket {

  String text;

  CstaQueryLastNumber(String text) {
    super();
    this.text = text;
  }

  void writeBody(OutputStream out) {
    StringCodec.encode(text, out);
  }

  void printBody(PrintStream ps) {
  }

  static final int MSG_TYPE = 35;

  int getType() {
    return MSG_TYPE;
  }

}
