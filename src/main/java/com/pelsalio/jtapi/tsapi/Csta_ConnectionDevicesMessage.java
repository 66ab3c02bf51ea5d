/*
 * Holds one decoded message with id 59: a connection id, the calling, called, alerting and trunk
 * device ids, and cause and reason codes. decode builds an empty instance and fills it from the
 * stream with readFrom. readBody reads the fields in a fixed order, which must match the layout
 * the sender writes.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class Csta_ConnectionDevicesMessage extends AbstractDeviceMessage {
    ConnectionID     connectionId;
    ExtendedDeviceID callingDevice;
    ExtendedDeviceID calledDevice;
    ExtendedDeviceID alertingDevice;
    ExtendedDeviceID trunkDevice;
    short            causeCode;
    short            reasonCode;
    static final int messageId = 59;

    static Csta_ConnectionDevicesMessage decode(InputStream inputstream) {
        Csta_ConnectionDevicesMessage message = new Csta_ConnectionDevicesMessage();
        message.readFrom(inputstream);
        return message;
    }

    /**
     * Each decoder consumes its own bytes from the shared stream, so reordering these reads would
     * misread every later field.
     */
    void readBody(InputStream inputstream) {
        connectionId = ConnectionID.decode(inputstream);
        callingDevice = ExtendedDeviceID.decode(inputstream);
        calledDevice = ExtendedDeviceID.decode(inputstream);
        alertingDevice = ExtendedDeviceID.decode(inputstream);
        trunkDevice = ExtendedDeviceID.decode(inputstream);
        causeCode = ShortCodec.decode(inputstream);
        reasonCode = ShortCodec.decode(inputstream);
    }

    void dump(PrintStream printstream) { }

    int getMessageId() {
        return messageId;
    }
}
