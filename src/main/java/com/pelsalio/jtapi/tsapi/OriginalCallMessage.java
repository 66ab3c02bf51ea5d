/*
 * Inbound message type 62 carrying original-call information and an extended device id, which
 * decode then resolves to a device address through the provider.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class OriginalCallMessage extends TsapiMessage {

    static OriginalCallMessage decode(InputStream stream, ProviderImpl prov) {
        OriginalCallMessage msg = new OriginalCallMessage(prov);
        msg.readFrom(stream);
        // Has to follow readFrom, because deviceId is only set while the body is read.
        msg.promoteDevice(prov);
        return msg;
    }

    void readBody(InputStream instream) {
        originalCall = decodeOriginalCall(instream, provider);
        deviceId = ExtendedDeviceID.decode(instream);
    }

    OriginalCallMessage(ProviderImpl prov) {
        provider = prov;
    }

    void promoteDevice(ProviderImpl prov) {
        // A missing device id leaves device null instead of failing.
        if (deviceId != null)
            device = (DeviceAddressImpl) deviceId.promote(prov);
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    OriginalCallInfo originalCall;
    ExtendedDeviceID deviceId;
    DeviceAddressImpl device;
    static final int MESSAGE_TYPE = 62;
}
