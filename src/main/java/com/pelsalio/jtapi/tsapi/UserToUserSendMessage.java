/*
 * Outbound request 6 that writes a string, then user-to-user info.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class UserToUserSendMessage extends TsapiMessage
{
	static final int MESSAGE_ID = 6;

	String text;
	UserToUserInfo userInfo;

	UserToUserSendMessage(String text, UserToUserInfo info)
	{
		this.text = text;
		userInfo = info;
	}

	void writeBody(OutputStream output)
	{
		// When userInfo is null, a newly built UserToUserInfo is encoded in its place, so the
		// second field is still written.
		StringCodec.encode(text, output);
		(userInfo != null ? userInfo : new UserToUserInfo()).encode(output);
	}

	void printBody(PrintStream ps)
	{
	}

	int getType()
	{
		return MESSAGE_ID;
	}
}
