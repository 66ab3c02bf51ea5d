/*
 * Decodes a private event whose body is a single string: decodeWithPub builds the message for the
 * given provider, then reads it from the stream into info.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private event holding one text.
 */
final class PubInfoPacket extends TsapiMessage
{
	String info;

	PubInfoPacket(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static PubInfoPacket decodeWithPub(InputStream in, ProviderImpl provider)
	{
		PubInfoPacket msg = new PubInfoPacket(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		// StringCodec turns a zero-length string into null, so info can be null.
		info = StringCodec.decode(in);
	}
}
