/*
 * Decodes a type-98 provider-bound message. readBody first lets the superclass read its fields,
 * then reads a short status and a string detail.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class StatusMessage2 extends ProviderBoundMessage
{

    StatusMessage2(ProviderImpl providerimpl)
    {
        super(providerimpl);
    }

    static ProviderBoundMessage decode(InputStream inputstream, ProviderImpl providerimpl)
    {
        StatusMessage2 statusmessage2 = new StatusMessage2(providerimpl);
        statusmessage2.readFrom(inputstream);
        return statusmessage2;
    }

    void readBody(InputStream inputstream)
    {
        // The superclass fields come first in the stream, so reading status before them would
        // shift every value.
        super.readBody(inputstream);
        status = ShortCodec.decode(inputstream);
        detail = StringCodec.decode(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return MESSAGE_TYPE;
    }

    short status;
    String detail;
    static final int MESSAGE_TYPE = 98;
}
