/*
 * Decodes a private control message holding one short code; load binds the provider through the
 * constructor before readFrom runs readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private control message with one code.
 */
final class ControlMessage extends TsapiMessage
{
	short code;

	ControlMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static ControlMessage load(InputStream in, ProviderImpl provider)
	{
		ControlMessage msg = new ControlMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		code = ShortCodec.decode(in);
	}
}
