/*
 * Message whose body is a single ConnectionID decoded by readBody. readMessage creates an
 * instance, passes the stream to the inherited readFrom and returns it, and getMessageId reports
 * 24.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionIdMessage2 extends BaseIntMessage
{
  ConnectionID connectionId;
  static final int MESSAGE_ID = 24;

  static ConnectionIdMessage2 readMessage(InputStream paramInputStream)
  {
    ConnectionIdMessage2 localConnectionIdMessage2 = new ConnectionIdMessage2();
    localConnectionIdMessage2.readFrom(paramInputStream);
    return localConnectionIdMessage2;
  }

  void readBody(InputStream paramInputStream)
  {
    this.connectionId = ConnectionID.decode(paramInputStream);
  }

  void printBody(PrintStream paramPrintStream)
  {
  }

  int getMessageId() {
    return MESSAGE_ID;
  }
}
