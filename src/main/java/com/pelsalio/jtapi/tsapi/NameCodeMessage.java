/*
 * Inbound message type 97 carrying a name string followed by a short code; decode makes an empty
 * instance, and readBody reads both fields in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class NameCodeMessage extends AbstractDeviceMessage {

    static NameCodeMessage decode(InputStream stream) {
        NameCodeMessage namecodemessage = new NameCodeMessage();
        namecodemessage.readFrom(stream);
        return namecodemessage;
    }

    void readBody(InputStream instream) {
        name = StringCodec.decode(instream);
        code = ShortCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String name;
    short code;
    static final int MESSAGE_TYPE = 97;
}
