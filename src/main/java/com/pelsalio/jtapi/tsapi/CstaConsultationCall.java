/*
 * Encodes a consultation-call request under type code 13: the connection ID as a SEQUENCE,
 * followed by the text string.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaConsultationCall extends AbstractObjectPacket {

  ConnectionID connectionId;
  String text;

  CstaConsultationCall(ConnectionID connectionID,
                          String string) {
    super();
    connectionId = connectionID;
    text = string;
  }

  void writeBody(OutputStream out) {
    ConnectionIdBase cid = connectionId;
    // A null connection is encoded as a default ConnectionID; the text is passed to StringCodec as
    // given.
    if (cid == null) {
      cid = new ConnectionID();
    }
    cid.encode(out);
    StringCodec.encode(text, out);
  }

  void printBody(PrintStream ps) {
  }

  static final int MSG_TYPE = 13;

  int getType() {
    return MSG_TYPE;
  }

}
