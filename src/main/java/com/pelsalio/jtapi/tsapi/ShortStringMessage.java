/*
 * Outbound body made of a short code followed by a string, with no message ID defined here.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ShortStringMessage extends TsapiMessage
{
	short code;
	String text;

	/**
	 * Default instance with code 0 and null text; write uses it in place of a null message.
	 */
	ShortStringMessage()
	{
		code = 0;
	}

	/**
	 * Only the provider is set, so code keeps Java's default of 0 and text stays null.
	 */
	ShortStringMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	ShortStringMessage(short code, String text)
	{
		this.code = code;
		this.text = text;
	}

	/**
	 * A null message is replaced by a default instance, so a default body is encoded instead.
	 */
	static void write(ShortStringMessage message, OutputStream output)
	{
		if (message == null)
			message = new ShortStringMessage();
		message.encode(output);
	}

	void writeBody(OutputStream output)
	{
		ShortCodec.encode(code, output);
		StringCodec.encode(text, output);
	}

	// no print
	// no getType

	static void reportError(ShortStringMessage s, String methodName,
		String parameterName, PrintStream stream)
	{
	}
}
