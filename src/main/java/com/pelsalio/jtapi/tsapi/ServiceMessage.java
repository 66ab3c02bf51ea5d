/*
 * Inbound message 86 holding one string. The provider is stored before decoding, and read fills
 * the text through the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ServiceMessage extends TsapiMessage
{
	static final int MESSAGE_ID = 86;

	String text;

	ServiceMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static ServiceMessage read(InputStream input, ProviderImpl provider)
	{
		ServiceMessage message = new ServiceMessage(provider);
		message.readFrom(input);
		return message;
	}

	void readBody(InputStream input)
	{
		text = StringCodec.decode(input);
	}

	void resolve(ProviderImpl provider)
	{
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
