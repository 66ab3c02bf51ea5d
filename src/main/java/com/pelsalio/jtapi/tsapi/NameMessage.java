/*
 * Inbound message type 77 holding one name string; decode passes the provider to the constructor
 * before reading, so the provider field is set by the time the body is decoded.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class NameMessage extends TsapiMessage {

    static NameMessage decode(InputStream stream, ProviderImpl prov) {
        NameMessage msg = new NameMessage(prov);
        msg.readFrom(stream);
        return msg;
    }

    void readBody(InputStream instream) {
        name = StringCodec.decode(instream);
    }

    NameMessage(ProviderImpl prov) {
        provider = prov;
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String name;
    static final int MESSAGE_TYPE = 77;
}
