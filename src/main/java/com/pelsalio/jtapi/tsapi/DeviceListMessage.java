/*
 * Inbound message type 121 whose whole body is a sequence of device-connection entries, decoded by
 * DeviceConnectionSequence into the devices array when decode calls readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceListMessage extends BaseIntMessage {

    static DeviceListMessage decode(InputStream stream) {
        DeviceListMessage msg = new DeviceListMessage();
        msg.readFrom(stream);
        return msg;
    }

    void readBody(InputStream instream) {
        devices = DeviceConnectionSequence.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    DeviceConnectionMessage devices[];
    static final int MESSAGE_TYPE = 121;
}
