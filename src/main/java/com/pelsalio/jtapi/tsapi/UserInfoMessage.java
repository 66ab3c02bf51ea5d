/*
 * Outbound message type 2 that writes an address string, an enabled flag and a user-to-user info
 * block, in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class UserInfoMessage extends TsapiMessage {

    UserInfoMessage(String s, boolean flag, UserToUserInfo usertouserinfo) {
        address = s;
        enabled = flag;
        userInfo = usertouserinfo;
    }

    void writeBody(OutputStream outstream) {
        StringCodec.encode(address, outstream);
        BooleanCodec.encode(enabled, outstream);
        UserToUserInfo usertouserinfo = userInfo;
        // A null userInfo is replaced by a default UserToUserInfo, so the block is always written
        // and the body layout stays the same.
        if (usertouserinfo == null)
            usertouserinfo = new UserToUserInfo();
        usertouserinfo.encode(outstream);
    }

    int getType() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String address;
    boolean enabled;
    UserToUserInfo userInfo;
    static final int MESSAGE_TYPE = 2;
}
