/*
 * Message of type 69 carrying a source connection ID, a boolean flag and a target connection ID.
 * writeBody encodes them in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConnectionFlagMessage extends TsapiMessage {

  ConnectionID sourceId;
  boolean flag;
  ConnectionID targetId;

  ConnectionFlagMessage(ConnectionID connectionID,
                        boolean flag,
                        ConnectionID targetConnectionID) {
    super();
    sourceId = connectionID;
    this.flag = flag;
    targetId = targetConnectionID;
  }

  void writeBody(OutputStream out) {
    ConnectionIdBase localID = sourceId;
    // A null source or target is encoded as a default ConnectionID instead of failing, so both ID
    // slots are always written.
    if (localID == null) {
      localID = new ConnectionID();
    }
    localID.encode(out);
    BooleanCodec.encode(flag, out);
    ConnectionIdBase transferID = targetId;
    if (transferID == null) {
      transferID = new ConnectionID();
    }
    transferID.encode(out);
  }

  void printBody(PrintStream ps) {
  }

  static final int MSG_TYPE = 69;

  int getType() {
    return MSG_TYPE;
  }

}
