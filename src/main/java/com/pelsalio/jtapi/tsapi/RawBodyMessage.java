/*
 * Incoming message with type code 32, bound to a provider. Its body is consumed by
 * SkipCodec.decode and is not kept in any field. decode creates the instance and fills it through
 * the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class RawBodyMessage extends TsapiMessage
{
    RawBodyMessage(ProviderImpl providerimpl)
    {
	provider = providerimpl;
    }

    static RawBodyMessage decode(InputStream stream, ProviderImpl provider)
    {
	RawBodyMessage message = new RawBodyMessage(provider);
	message.readFrom(stream);
	return message;
    }

    void readBody(InputStream stream)
    {
	SkipCodec.decode(stream);
    }

    void dump(PrintStream stream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 32;
}
