/*
 * Outgoing message with type code 13 whose body is the constructor's text, written by
 * StringCodec.encode; nothing here changes text after construction.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class StringMessage2 extends TsapiMessage
{
    String text;

    StringMessage2(String s)
    {
	text = s;
    }

    void writeBody(OutputStream stream)
    {
	StringCodec.encode(text, stream);
    }

    void dump(PrintStream stream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 13;
}
