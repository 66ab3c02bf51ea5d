/*
 * Inbound message type 18 with no body fields of its own: readBody hands the stream to SkipCodec
 * and stores nothing, so the instance gains no data from the body.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class EmptyBodyMessage extends BaseIntMessage {

    static EmptyBodyMessage decode(InputStream stream) {
        EmptyBodyMessage emptybodymessage = new EmptyBodyMessage();
        emptybodymessage.readFrom(stream);
        return emptybodymessage;
    }

    void readBody(InputStream instream) {
        SkipCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    static final int MESSAGE_TYPE = 18;
}
