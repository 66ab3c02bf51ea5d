/*
 * Builds the request with type code 45, whose body is the device name string followed by the
 * boolean flag.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSetDoNotDisturb extends AbstractObjectPacket {

    CstaSetDoNotDisturb(String s, boolean flag) {
        name = s;
        this.flag = flag;
    }

    void writeBody(OutputStream outstream) {
        StringCodec.encode(name, outstream);
        BooleanCodec.encode(flag, outstream);
    }

    int getType() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String name;
    boolean flag;
    static final int MESSAGE_TYPE = 45;
}
