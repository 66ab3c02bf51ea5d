/*
 * Message tied to a provider: the constructor stores it on the inherited provider field, so
 * readMessage needs one. readBody consumes the body through SkipCodec without keeping any of it,
 * and getMessageId reports 9.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class SessionMessage extends TsapiMessage
{
  static final int MESSAGE_ID = 9;

  SessionMessage(ProviderImpl paramProviderImpl)
  {
    this.provider = paramProviderImpl;
  }

  static SessionMessage readMessage(InputStream paramInputStream, ProviderImpl paramProviderImpl) {
    SessionMessage localSessionMessage = new SessionMessage(paramProviderImpl);
    localSessionMessage.readFrom(paramInputStream);
    return localSessionMessage;
  }

  void readBody(InputStream paramInputStream) {
    SkipCodec.decode(paramInputStream);
  }

  void printBody(PrintStream paramPrintStream) {
  }

  int getMessageId() {
    return MESSAGE_ID;
  }
}
