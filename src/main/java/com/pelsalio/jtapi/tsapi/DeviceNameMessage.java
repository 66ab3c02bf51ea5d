/*
 * Message holding a device id followed by a name string, decoded in that order by readBody.
 * readMessage creates an instance, passes the stream to the inherited readFrom and returns it, and
 * getMessageId reports 76.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceNameMessage extends AbstractDeviceMessage
{
  ExtendedDeviceID deviceId;
  String name;
  static final int MESSAGE_ID = 76;

  static DeviceNameMessage readMessage(InputStream paramInputStream)
  {
    DeviceNameMessage localDeviceNameMessage = new DeviceNameMessage();
    localDeviceNameMessage.readFrom(paramInputStream);
    return localDeviceNameMessage;
  }

  void readBody(InputStream paramInputStream)
  {
    this.deviceId = ExtendedDeviceID.decode(paramInputStream);
    this.name = StringCodec.decode(paramInputStream);
  }

  void printBody(PrintStream paramPrintStream)
  {
  }

  int getMessageId() {
    return MESSAGE_ID;
  }
}
