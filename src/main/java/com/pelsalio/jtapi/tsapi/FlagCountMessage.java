/*
 * Decodes a boolean flag followed by an int count. decode returns the message only when the flag
 * is true and null otherwise, so callers must handle null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class FlagCountMessage extends ConnectionIdBase
{

    static FlagCountMessage decode(InputStream inputstream)
    {
        FlagCountMessage flagcountmessage = new FlagCountMessage();
        flagcountmessage.readFrom(inputstream);
        // For example, a false flag with count 5 still consumes both fields from the stream but
        // yields null.
        if (flagcountmessage.flag)
            return flagcountmessage;
        else
            return null;
    }

    void readBody(InputStream inputstream)
    {
        flag = BooleanCodec.decode(inputstream);
        count = IntCodec.decode(inputstream);
    }

    static void printMessage(FlagCountMessage flagcountmessage, String s, String indent, PrintStream printstream)
    {
    }

    boolean flag;
    int count;
}
