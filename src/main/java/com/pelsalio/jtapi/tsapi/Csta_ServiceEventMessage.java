/*
 * Decodes a message with id 61 that carries switch and device details, then turns some decoded
 * values into objects bound to the provider. decode creates the instance with its provider, reads
 * the raw fields, and then calls resolveReferences. That step builds an address from
 * deviceAddress, promotes deviceId, and forms a trunk key from the switch name and instance.
 * Sources that decode as null leave their resolved field null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class Csta_ServiceEventMessage extends TsapiMessage {
    String            switchName;
    String            switchInstance;
    String            deviceAddress;
    LookaheadInfo     lookaheadInfo;
    UserEnteredCode   userEnteredCode;
    UserToUserInfo    userToUserInfo;
    short             sequenceNumber2;
    OriginalCallInfo  originalCallInfo;
    ExtendedDeviceID  deviceId;
    LucentAddressImpl   lucentAddress;
    DeviceAddressImpl promotedDevice;
    CallCenterTrunkImpl queueKey;
    static final int     messageId = 61;

    /**
     * The provider must be set here, before reading, because readBody passes it to the lookahead,
     * user-entered code, user-to-user and original-call decoders.
     */
    Csta_ServiceEventMessage(ProviderImpl provider) {
        this.provider = provider;
    }

    static Csta_ServiceEventMessage decode(InputStream inputstream, ProviderImpl provider) {
        Csta_ServiceEventMessage message = new Csta_ServiceEventMessage(provider);
        message.readFrom(inputstream);
        message.resolveReferences(provider);
        return message;
    }

    void readBody(InputStream inputstream) {
        switchName = StringCodec.decode(inputstream);
        switchInstance = StringCodec.decode(inputstream);
        deviceAddress = StringCodec.decode(inputstream);
        lookaheadInfo = decodeLookahead(inputstream,provider);
        userEnteredCode = UserEnteredCode.decode(inputstream, provider);
        userToUserInfo = UserToUserInfo.decode(inputstream, provider);
        sequenceNumber2 = ShortCodec.decode(inputstream);
        originalCallInfo = decodeOriginalCall(inputstream,provider);
        deviceId = ExtendedDeviceID.decode(inputstream);
    }

    /**
     * Each step runs only when its source is non-null. If deviceAddress is rejected with
     * TsapiInvalidArgumentException, lucentAddress stays null and the remaining steps still run.
     */
    void resolveReferences(ProviderImpl provider) {
        try {
            if(deviceAddress != null)
                lucentAddress = new LucentAddressImpl(provider, deviceAddress);
        } catch(TsapiInvalidArgumentException e) { }
        if(deviceId != null)
            promotedDevice = (DeviceAddressImpl)deviceId.promote(provider);
        if(switchName != null) {
            // Key is "switchName:instance", the instance defaulting to 0
            String s = new StringBuffer(String.valueOf(switchName)).append(":").toString();
            if(switchInstance == null)
                s = new StringBuffer(String.valueOf(s)).append("0").toString();
            else
                s = new StringBuffer(String.valueOf(s)).append(switchInstance).toString();
            // For example, switchName "SW" with switchInstance "2" gives the key "SW:2", and with
            // no instance it gives "SW:0".
            queueKey = new CallCenterTrunkImpl(provider, s);
        }
    }

    void dump(PrintStream printstream) { }

    int getMessageId() {
        return 61;
    }
}
