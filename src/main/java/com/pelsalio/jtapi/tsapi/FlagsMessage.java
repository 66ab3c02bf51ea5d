/*
 * Decodes a body holding one int flag mask with IntCodec, which places a BIT STRING from bit 31
 * down. decode binds the message to the provider.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private answer holding a flag mask.
 */
final class FlagsMessage extends TsapiMessage
{
	int flags;

	FlagsMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static FlagsMessage decode(InputStream in, ProviderImpl provider)
	{
		FlagsMessage msg = new FlagsMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		flags = IntCodec.decode(in);
	}
}
