/*
 * Decodes a type-96 device message made of a string followed by a short code. decode hands the
 * stream to readFrom, and readBody fills text, then code.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class StringShortMessage extends AbstractDeviceMessage
{

    StringShortMessage()
    {
    }

    static StringShortMessage decode(InputStream inputstream)
    {
        StringShortMessage stringshortmessage = new StringShortMessage();
        stringshortmessage.readFrom(inputstream);
        return stringshortmessage;
    }

    void readBody(InputStream inputstream)
    {
        text = StringCodec.decode(inputstream);
        code = ShortCodec.decode(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return MESSAGE_TYPE;
    }

    String text;
    short code;
    static final int MESSAGE_TYPE = 96;
}
