/*
 * Inbound message of type 2 holding four strings. decode creates an empty message and fills it
 * through the inherited readFrom. readBody decodes the strings strictly from first to fourth, so
 * the field order must match the order on the wire.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class LoginMessage extends AbstractCodedRecord {

  String firstValue;
  String secondValue;
  String thirdValue;
  String fourthValue;

  static final int MSG_TYPE = 2;

  static LoginMessage decode(InputStream in) {
    LoginMessage msg = new LoginMessage();
    msg.readFrom(in);
    return msg;
  }

  void readBody(InputStream in) {
    firstValue = StringCodec.decode(in);
    secondValue = StringCodec.decode(in);
    thirdValue = StringCodec.decode(in);
    fourthValue = StringCodec.decode(in);
  }

  void printBody(PrintStream ps) {
  }

  int getMessageType() {
    return MSG_TYPE;
  }
  
}
