/*
 * Carries a device id, a connection id and a short flags value. decode reads them through readFrom
 * and readBody, and writeBody writes them in the same order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class DeviceConnectionMessage extends ConnectionIdBase
{

    DeviceConnectionMessage()
    {
    }

    DeviceConnectionMessage(ExtendedDeviceID extendeddeviceid, ConnectionID connectionid, short value)
    {
        deviceId = extendeddeviceid;
        connectionId = connectionid;
        flags = value;
    }

    static DeviceConnectionMessage decode(InputStream inputstream)
    {
        DeviceConnectionMessage deviceconnectionmessage = new DeviceConnectionMessage();
        deviceconnectionmessage.readFrom(inputstream);
        return deviceconnectionmessage;
    }

    /**
     * Read order is device, connection, flags, the same order writeBody writes.
     */
    void readBody(InputStream inputstream)
    {
        deviceId = ExtendedDeviceID.decode(inputstream);
        connectionId = ConnectionID.decode(inputstream);
        flags = ShortCodec.decode(inputstream);
    }

    void writeBody(OutputStream outputstream)
    {
        // A null device id cannot be encoded, so a TsapiPlatformException is thrown before
        // anything is written.
        if (deviceId != null)
            deviceId.encode(outputstream);
        else
            throw new TsapiPlatformException(4, 0, "Encoder: received null sequence");
        // A null connection id is replaced by a new ConnectionID so the flags still land in their
        // expected position.
        Object obj = connectionId;
        if (obj == null)
            obj = new ConnectionID();
        ((ConnectionIdBase) (obj)).encode(outputstream);
        ShortCodec.encode(flags, outputstream);
    }

    static void printMessage(DeviceConnectionMessage deviceconnectionmessage, String s, String indent, PrintStream printstream)
    {
    }

    ExtendedDeviceID deviceId;
    ConnectionID connectionId;
    short flags;
}
