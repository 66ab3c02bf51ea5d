/*
 * Incoming message with type code 7 that carries a single short, which ShortCodec reads into
 * value. decode builds an empty instance and fills it through the inherited readFrom, and dump
 * prints nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ShortMessage2 extends AbstractEventBase3
{
    short value;

    ShortMessage2()
    {
    }

    static ShortMessage2 decode(InputStream stream)
    {
	ShortMessage2 message = new ShortMessage2();
	message.readFrom(stream);
	return message;
    }

    void readBody(InputStream stream)
    {
	value = ShortCodec.decode(stream);
    }

    void dump(PrintStream stream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 7;
}
