/*
 * Encodes a group-pickup request under type code 19: the connection ID as a SEQUENCE, then the
 * text string.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaGroupPickupCall extends AbstractObjectPacket
{
  ConnectionID connectionId;
  String text;
  static final int MESSAGE_ID = 19;

  CstaGroupPickupCall(ConnectionID paramConnectionID, String paramString)
  {
    this.connectionId = paramConnectionID;
    this.text = paramString;
  }

  void writeBody(OutputStream paramOutputStream) {
    // A null connection is replaced with a default ConnectionID, and the cast to ConnectionIdBase
    // lets either value use the shared SEQUENCE encoder.
    Object localObject = this.connectionId;
    if (localObject == null)
      localObject = new ConnectionID();
    ((ConnectionIdBase)localObject).encode(paramOutputStream);
    StringCodec.encode(this.text, paramOutputStream);
  }

  void printBody(PrintStream paramPrintStream) {
  }

  int getType() {
    return MESSAGE_ID;
  }
}
