/*
 * Holds the user-to-user information of a call event. The constructor sets the provider before
 * fromStream calls readFrom, because readBody passes that provider to UserToUserInfo.decode.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Event data holding the user-to-user information of a call.
 */
final class UserToUserMessage2 extends TsapiMessage
{
	UserToUserInfo userToUserInfo;

	UserToUserMessage2(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static UserToUserMessage2 fromStream(InputStream in, ProviderImpl provider)
	{
		UserToUserMessage2 msg = new UserToUserMessage2(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		userToUserInfo = UserToUserInfo.decode(in, provider);
	}
}
