/*
 * Encodes a request with type code 3 whose body holds a string, a boolean and user-to-user info,
 * written in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class UserToUserRequest extends TsapiMessage
{
	String value;
	boolean flag;
	UserToUserInfo userInfo;

	static final int TYPE_CODE = 3;

	UserToUserRequest(String value, boolean flag, UserToUserInfo userInfo)
	{
		this.value = value;
		this.flag = flag;
		this.userInfo = userInfo;
	}

	void writeBody(OutputStream outputStream)
	{
		StringCodec.encode(value, outputStream);
		BooleanCodec.encode(flag, outputStream);
		// A null userInfo is replaced with a newly constructed UserToUserInfo, so the body always
		// contains that field.
		ConnectionIdBase connectionIdBase = userInfo;
		if(connectionIdBase == null)
			connectionIdBase = new UserToUserInfo();
		connectionIdBase.encode(outputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getType()
	{
		return TYPE_CODE;
	}
}
