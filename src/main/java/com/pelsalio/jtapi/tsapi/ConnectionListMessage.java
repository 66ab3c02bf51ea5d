/*
 * Inbound message type 52 pairing a connection id with an array of connection-device pairs; decode
 * builds an instance and fills it from the stream via readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionListMessage extends BaseIntMessage {

    static ConnectionListMessage decode(InputStream stream) {
        ConnectionListMessage connectionlistmessage = new ConnectionListMessage();
        connectionlistmessage.readFrom(stream);
        return connectionlistmessage;
    }

    void readBody(InputStream instream) {
        connectionId = ConnectionID.decode(instream);
        // The pair array follows the connection id in the body, so it has to be decoded second.
        items = ConnectionDevicePairArrayCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    ConnectionID connectionId;
    ConnectionDevicePair items[];
    static final int MESSAGE_TYPE = 52;
}
