/*
 * Decodes a message whose body is one short status. read binds a new instance to the provider and
 * reads it from the stream, and readBody fills status with ShortCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private status with one code.
 */
final class ExtendedStatusMessage extends TsapiMessage
{
	short status;

	ExtendedStatusMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static ExtendedStatusMessage read(InputStream in, ProviderImpl provider)
	{
		ExtendedStatusMessage msg = new ExtendedStatusMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		status = ShortCodec.decode(in);
	}
}
