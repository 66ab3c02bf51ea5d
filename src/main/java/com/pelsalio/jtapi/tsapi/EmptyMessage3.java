/*
 * Decodes a type-8 message whose body is consumed by a single SkipCodec.decode call and kept in no
 * field. decode creates an instance and hands the stream to readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class EmptyMessage3 extends BaseIntMessage
{

    EmptyMessage3()
    {
    }

    static EmptyMessage3 decode(InputStream inputstream)
    {
        EmptyMessage3 emptymessage3 = new EmptyMessage3();
        emptymessage3.readFrom(inputstream);
        return emptymessage3;
    }

    void readBody(InputStream inputstream)
    {
        SkipCodec.decode(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return MESSAGE_TYPE;
    }

    static final int MESSAGE_TYPE = 8;
}
