/*
 * Outgoing message with type code 1 whose body is a short code followed by encoded user-to-user
 * info. When userInfo is null, a new UserToUserInfo is encoded in its place, so the body always
 * has both parts.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class UserToUserMessage extends TsapiMessage
{
    short code;
    UserToUserInfo userInfo;

    UserToUserMessage(short s, UserToUserInfo usertouserinfo)
    {
	code = s;
	userInfo = usertouserinfo;
    }

    void writeBody(OutputStream stream)
    {
	ShortCodec.encode(code, stream);
	ConnectionIdBase info = userInfo != null ? userInfo : new UserToUserInfo();
	info.encode(stream);
    }

    void dump(PrintStream stream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 1;
}
