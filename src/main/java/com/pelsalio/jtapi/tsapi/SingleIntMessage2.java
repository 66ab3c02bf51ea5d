package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class SingleIntMessage2 extends TsapiMessage {

  int code;

  static final int MSG_TYPE = 14;

  /**
   * Creates a message bound to the given provider and fills its fields from the stream with
   * readFrom.
   */
  static SingleIntMessage2 decode(InputStream in, ProviderImpl prov) {
    SingleIntMessage2 msg = new SingleIntMessage2(prov);
    msg.readFrom(in);
    return msg;
  }

  SingleIntMessage2(ProviderImpl prov) {
    super();
    provider = prov;
  }

  void readBody(InputStream in) {
    // The whole body is one integer.
    code = IntCodec.decode(in);
  }

  void printBody(PrintStream ps) {
  }

  int getMessageType() {
    return MSG_TYPE;
  }

}
