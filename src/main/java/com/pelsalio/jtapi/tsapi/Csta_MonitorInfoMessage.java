/*
 * Holds one decoded message with id 86 that describes a monitor: its id and type, a device name
 * and value, and an enabled flag. decode fills it from the stream through readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class Csta_MonitorInfoMessage extends AbstractTelephonyEvent {
    int     monitorId;
    int monitorType;
    String  deviceName;
    String  deviceValue;
    boolean enabled;
    static final int  messageId = 86;

    static Csta_MonitorInfoMessage decode(InputStream inputstream) {
        Csta_MonitorInfoMessage message = new Csta_MonitorInfoMessage();
        message.readFrom(inputstream);
        return message;
    }

    /**
     * The order of these reads is the message layout; moving one would shift every field read
     * after it.
     */
    void readBody(InputStream inputstream) {
        monitorId = IntCodec.decode(inputstream);
        monitorType = IntCodec.decode(inputstream);
        deviceName = StringCodec.decode(inputstream);
        deviceValue = StringCodec.decode(inputstream);
        enabled = BooleanCodec.decode(inputstream);
    }

    void dump(PrintStream printstream) { }

    int getMessageId() {
        return 86;
    }
}
