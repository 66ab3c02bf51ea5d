package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * Incoming message 83.
 */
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

  /**
   * Fields are read in wire order, and each read starts where the previous one ended. Reordering
   * corrupts every field after the change.
   */
  void readBody(InputStream paramInputStream)
  {
    this.sequenceNumber = IntCodec2.readInt(paramInputStream);
    this.flags = IntCodec2.readInt(paramInputStream);
    this.deviceName = StringCodec.readString(paramInputStream);
    this.userName = StringCodec.readString(paramInputStream);
    this.connectionId = ConnectionID.decode(paramInputStream);
    this.priority = ShortCodec.readShort(paramInputStream);
    this.active = BooleanCodec.readBoolean(paramInputStream);
    this.payload = ByteArrayCodec.readBytes(paramInputStream);
  }

  void printBody(PrintStream paramPrintStream)
  {
  }

  int getMessageId()
  {
    return 83;
  }
}
