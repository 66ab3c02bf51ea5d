/*
 * Inbound message 34 whose body is a single short code; read creates the message with its
 * provider, then decodes the code through the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ShortCodeMessage extends TsapiMessage
{
	static final int MESSAGE_ID = 34;

	short code;

	ShortCodeMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static ShortCodeMessage read(InputStream input, ProviderImpl provider)
	{
		ShortCodeMessage scm = new ShortCodeMessage(provider);
		scm.readFrom(input);
		return scm;
	}

	void readBody(InputStream input)
	{
		code = ShortCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
