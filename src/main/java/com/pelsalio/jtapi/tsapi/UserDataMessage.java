/*
 * Inbound message 47 with a string and user-to-user info. read runs construction, the inherited
 * readFrom and resolveLookup in that order, so lookup is built only from fully decoded text.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class UserDataMessage extends TsapiMessage
{
	static final int MESSAGE_ID = 47;

	String text;
	UserToUserInfo userInfo;
	LucentTerminalImpl lookup;

	UserDataMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static UserDataMessage read(InputStream input, ProviderImpl provider)
	{
		UserDataMessage m = new UserDataMessage(provider);
		m.readFrom(input);
		m.resolveLookup(provider);
		return m;
	}

	void readBody(InputStream input)
	{
		text = StringCodec.decode(input);
		// Uses this.provider, which the constructor has already set.
		userInfo = UserToUserInfo.decode(input, this.provider);
	}

	/**
	 * lookup stays null when text is null or when LucentTerminalImpl rejects the text with
	 * TsapiInvalidArgumentException.
	 */
	void resolveLookup(ProviderImpl provider)
	{
		try
		{
			if (text == null)
				return;
			lookup = new LucentTerminalImpl(provider, text);
		}
		catch (TsapiInvalidArgumentException e)
		{
			return;
		}
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}

}
