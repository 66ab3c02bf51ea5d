package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Make call answer data: the UCID of the new call.
 */
final class StringDataMessage extends TsapiMessage
{
	String text;

	StringDataMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static StringDataMessage decode(InputStream in, ProviderImpl provider)
	{
		StringDataMessage msg = new StringDataMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		text = StringCodec.decode(in);
	}
}
