package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * Type 26 message that carries only a connection id. It is decode-only, since no writeBody is
 * defined.
 */
final class ConnectionMessage extends BaseIntMessage
{

    ConnectionMessage()
    {
    }

    static ConnectionMessage decode(InputStream inputstream)
    {
        ConnectionMessage connectionmessage = new ConnectionMessage();
        connectionmessage.readFrom(inputstream);
        return connectionmessage;
    }

    void readBody(InputStream inputstream)
    {
        connectionId = ConnectionID.decode(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return MESSAGE_TYPE;
    }

    ConnectionID connectionId;
    static final int MESSAGE_TYPE = 26;
}
