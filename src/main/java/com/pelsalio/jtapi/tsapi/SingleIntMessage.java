package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class SingleIntMessage extends TsapiMessage
{
    int value;

    SingleIntMessage(ProviderImpl providerimpl)
    {
	provider = providerimpl;
    }

    /**
     * Creates the message for the provider, then fills value from the stream through readFrom.
     */
    static SingleIntMessage decode(InputStream stream, ProviderImpl provider)
    {
	SingleIntMessage message = new SingleIntMessage(provider);
	message.readFrom(stream);
	return message;
    }

    void readBody(InputStream stream)
    {
	value = IntCodec.decode(stream);
    }

    void dump(PrintStream stream)
    {
    }

    /**
     * Returns the literal 30; it must stay equal to TYPE_CODE.
     */
    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 30;
}
