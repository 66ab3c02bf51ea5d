/*
 * Inbound message type 56 carrying a connection id, a device id and two short codes; decode
 * creates an empty instance and fills it from the stream through readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionDeviceMessage2 extends AbstractDeviceMessage {

    static ConnectionDeviceMessage2 decode(InputStream stream) {
        ConnectionDeviceMessage2 connectiondevicemessage2 = new ConnectionDeviceMessage2();
        connectiondevicemessage2.readFrom(stream);
        return connectiondevicemessage2;
    }

    /**
     * The fields are read in this order, each decoder consuming its bytes from the shared stream,
     * so reordering them would misread every later field.
     */
    void readBody(InputStream instream) {
        connectionId = ConnectionID.decode(instream);
        deviceId = ExtendedDeviceID.decode(instream);
        firstCode = ShortCodec.decode(instream);
        secondCode = ShortCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    ConnectionID connectionId;
    ExtendedDeviceID deviceId;
    short firstCode;
    short secondCode;
    static final int MESSAGE_TYPE = 56;
}
