/*
 * A private reply whose body is one BOOLEAN. fromStream binds the provider, then fills the message
 * from the stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private answer holding one flag.
 */
final class BooleanMessage23 extends TsapiMessage
{
	boolean value;

	BooleanMessage23(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static BooleanMessage23 fromStream(InputStream in, ProviderImpl provider)
	{
		BooleanMessage23 msg = new BooleanMessage23(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		// The body's single BOOLEAN item becomes value.
		value = BooleanCodec.decode(in);
	}
}
