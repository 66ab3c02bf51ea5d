/*
 * Inbound message type 40 whose body is passed to SkipCodec rather than stored, which leaves the
 * instance without body fields; decode creates and reads it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class OpaqueMessage extends BaseIntMessage {

    static OpaqueMessage decode(InputStream stream) {
        OpaqueMessage opaquemessage = new OpaqueMessage();
        opaquemessage.readFrom(stream);
        return opaquemessage;
    }

    void readBody(InputStream instream) {
        SkipCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    static final int MESSAGE_TYPE = 40;
}
