/*
 * Inbound message type 69 holding an extended device id followed by one boolean flag; decode
 * creates an instance and populates it from the stream through readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceFlagMessage extends AbstractDeviceMessage {

    static DeviceFlagMessage decode(InputStream stream) {
        DeviceFlagMessage deviceflagmessage = new DeviceFlagMessage();
        deviceflagmessage.readFrom(stream);
        return deviceflagmessage;
    }

    void readBody(InputStream instream) {
        deviceId = ExtendedDeviceID.decode(instream);
        // Read only after the device id, matching the order of the body.
        flag = BooleanCodec.decode(instream);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    ExtendedDeviceID deviceId;
    boolean flag;
    static final int MESSAGE_TYPE = 69;
}
