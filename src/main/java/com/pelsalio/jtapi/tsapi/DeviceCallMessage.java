/*
 * Message carrying two connection ids, two extended device ids, an array of connection-device
 * pairs and two shorts. readMessage creates an instance, passes the stream to the inherited
 * readFrom and returns it, and getMessageId reports 67.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceCallMessage extends AbstractDeviceMessage
{
  ConnectionID connectionId;
  ConnectionID otherConnectionId;
  ExtendedDeviceID deviceId;
  ExtendedDeviceID otherDeviceId;
  ConnectionDevicePair[] parameters;
  short status;
  short reason;
  static final int MESSAGE_ID = 67;

  static DeviceCallMessage readMessage(InputStream paramInputStream)
  {
    DeviceCallMessage localDeviceCallMessage = new DeviceCallMessage();
    localDeviceCallMessage.readFrom(paramInputStream);
    return localDeviceCallMessage;
  }

  void readBody(InputStream paramInputStream)
  {
    // Each codec consumes its field from the same stream in this order, so the sequence here must
    // match the encoded layout field for field.
    this.connectionId = ConnectionID.decode(paramInputStream);
    this.otherConnectionId = ConnectionID.decode(paramInputStream);
    this.deviceId = ExtendedDeviceID.decode(paramInputStream);
    this.otherDeviceId = ExtendedDeviceID.decode(paramInputStream);
    this.parameters = ConnectionDevicePairArrayCodec.decode(paramInputStream);
    this.status = ShortCodec.decode(paramInputStream);
    this.reason = ShortCodec.decode(paramInputStream);
  }

  void printBody(PrintStream paramPrintStream)
  {
  }

  int getMessageId() {
    return MESSAGE_ID;
  }
}
