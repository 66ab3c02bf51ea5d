/*
 * Inbound message type 38 describing a device by a name string, a short type and an int flag word,
 * which readBody reads in that order once decode has created the instance.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceInfoMessage extends BaseIntMessage {

    static DeviceInfoMessage decode(InputStream stream) {
        DeviceInfoMessage msg = new DeviceInfoMessage();
        msg.readFrom(stream);
        return msg;
    }

    void readBody(InputStream instream) {
        deviceName = StringCodec.decode(instream);
        deviceType = ShortCodec.decode(instream);
        deviceFlags = IntCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String deviceName;
    short deviceType;
    int deviceFlags;
    static final int MESSAGE_TYPE = 38;
}
