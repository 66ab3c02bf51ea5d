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
        stringshortmessage.read(inputstream);
        return stringshortmessage;
    }

    void decodeFields(InputStream inputstream)
    {
        // The string is read before the short; type 96.
        text = StringCodec.read(inputstream);
        code = ShortCodec.read(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return 96;
    }

    String text;
    short code;
    static final int MESSAGE_TYPE = 96;
}
