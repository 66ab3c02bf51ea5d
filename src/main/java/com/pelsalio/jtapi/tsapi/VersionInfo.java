/*
 * Inbound message of type 17 carrying two shorts, major then minor. decode binds the message to
 * the given provider before filling it through readFrom, and readBody must decode the two fields
 * in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class VersionInfo extends TsapiMessage {

  short major;
  short minor;

  static final int MSG_TYPE = 17;

  static VersionInfo decode(InputStream in, ProviderImpl prov) {
    VersionInfo msg = new VersionInfo(prov);
    msg.readFrom(in);
    return msg;
  }
  
  VersionInfo(ProviderImpl prov) {
    super();
    provider = prov;
  }

  void readBody(InputStream in) {
    major = ShortCodec.decode(in);
    minor = ShortCodec.decode(in);
  }

  void printBody(PrintStream ps) {
  }    
    
  int getMessageType() {
    return MSG_TYPE;
  }

}
