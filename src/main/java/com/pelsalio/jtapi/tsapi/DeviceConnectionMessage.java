package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class DeviceConnectionMessage extends Payload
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
        deviceconnectionmessage.read(inputstream);
        return deviceconnectionmessage;
    }

    /**
     * Read order is device, connection, flags, the same order encodeFields writes.
     */
    void decodeFields(InputStream inputstream)
    {
        deviceId = ExtendedDeviceID.decode(inputstream);
        connectionId = ConnectionID.decode(inputstream);
        flags = ShortCodec.read(inputstream);
    }

    void encodeFields(OutputStream outputstream)
    {
        // The device id is required: null throws TsapiPlatformException before anything is
        // written. A null connection id falls back to a default instead.
        if (deviceId != null)
            deviceId.write(outputstream);
        else
            throw new TsapiPlatformException(4, 0, "Encoder: received null sequence");
        Object obj = connectionId;
        if (obj == null)
            obj = new ConnectionID();
        ((Payload) (obj)).write(outputstream);
        ShortCodec.write(flags, outputstream);
    }

    static void printMessage(DeviceConnectionMessage deviceconnectionmessage, String s, String indent, PrintStream printstream)
    {
    }

    ExtendedDeviceID deviceId;
    ConnectionID connectionId;
    short flags;
}
