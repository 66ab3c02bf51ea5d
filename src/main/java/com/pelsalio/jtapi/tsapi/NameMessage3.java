/*
 * Decodes a type-90 message whose body is a single string, stored in name. The provider passed to
 * decode is kept on the instance.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class NameMessage3 extends TsapiMessage
{

    NameMessage3(ProviderImpl providerimpl)
    {
        // The provider is set before readFrom, so decoding can use it.
        provider = providerimpl;
    }

    static NameMessage3 decode(InputStream inputstream, ProviderImpl providerimpl)
    {
        NameMessage3 namemessage3 = new NameMessage3(providerimpl);
        namemessage3.readFrom(inputstream);
        return namemessage3;
    }

    void readBody(InputStream inputstream)
    {
        name = StringCodec.decode(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return MESSAGE_TYPE;
    }

    /**
     * Stays null until readBody has run.
     */
    String name;
    static final int MESSAGE_TYPE = 90;
}
