/*
 * Message decoded from a stream into eight fields. readMessage creates an instance, hands the
 * stream to the inherited readFrom and returns it, and getType reports 83.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionInfoMessage extends AbstractObjectPacket
{
  int sequenceNumber;
  int flags;
  String deviceName;
  String userName;
  ConnectionID connectionId;
  short priority;
  boolean active;
  byte[] payload;
  static final int MESSAGE_ID = 83;

  static ConnectionInfoMessage readMessage(InputStream paramInputStream)
  {
    ConnectionInfoMessage localConnectionInfoMessage = new ConnectionInfoMessage();
    localConnectionInfoMessage.readFrom(paramInputStream);
    return localConnectionInfoMessage;
  }

  void readBody(InputStream paramInputStream)
  {
    // Fields are decoded in this fixed order from one stream, so reordering these calls or adding
    // a codec between them shifts every later field and misreads the rest of the body.
    this.sequenceNumber = IntCodec.decode(paramInputStream);
    this.flags = IntCodec.decode(paramInputStream);
    this.deviceName = StringCodec.decode(paramInputStream);
    this.userName = StringCodec.decode(paramInputStream);
    this.connectionId = ConnectionID.decode(paramInputStream);
    this.priority = ShortCodec.decode(paramInputStream);
    this.active = BooleanCodec.decode(paramInputStream);
    this.payload = ByteArrayCodec.decode(paramInputStream);
  }

  void printBody(PrintStream paramPrintStream)
  {
  }

  int getType()
  {
    return MESSAGE_ID;
  }
}
