/*
 * Outgoing message whose writeBody writes, in this order, an enabled flag, an int count, short
 * flags, a name string and a user-to-user info block, all given at construction.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class UserDataMessage2 extends TsapiMessage {

    boolean 	enabled;
    int		count;
    short 	flags;
    String 	name;
    UserToUserInfo ptrUserToUser;

    //////////////////////////// INTERNAL //////////////////////////////////

    UserDataMessage2(boolean enabled, int count, short flags, String name, UserToUserInfo ptrUserToUser)
    {
	this.enabled = enabled;
	this.count = count;
	this.flags = flags;
	this.name = name;
	this.ptrUserToUser = ptrUserToUser;
    }

    void writeBody(OutputStream out) {
	BooleanCodec.encode(enabled, out);
	IntCodec.encode(count, out);
	ShortCodec.encode(flags, out);
	StringCodec.encode(name, out);
        ConnectionIdBase x = ptrUserToUser;
        // A null user-to-user block is replaced by a new default UserToUserInfo, so the body still
        // ends with an encoded block.
        if ( x == null )
            x = new UserToUserInfo();
        x.encode(out);
    }

    void printBody(PrintStream s) {
    }

    ///////////////////////////// OVERRIDES ///////////////////////////

    int getType() {
	return typeCode;
    }

    static final int typeCode = 5;
}
