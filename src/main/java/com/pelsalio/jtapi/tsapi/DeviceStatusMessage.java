/*
 * Incoming message with type code 63 whose body is a connection ID, two extended device IDs and
 * two shorts. decode creates an empty instance and fills it through the inherited readFrom, which
 * hands the body to readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DeviceStatusMessage extends AbstractDeviceMessage
{
    ConnectionID connectionId;
    ExtendedDeviceID deviceId;
    ExtendedDeviceID peerDeviceId;
    short statusCode;
    short reasonCode;

    static DeviceStatusMessage decode(InputStream stream)
    {
	DeviceStatusMessage message = new DeviceStatusMessage();
	message.readFrom(stream);
	return message;
    }

    void readBody(InputStream stream)
    {
	// The reads must follow the wire order, because each field consumes exactly the bytes that
	// precede the next one.
	connectionId = ConnectionID.decode(stream);
	deviceId = ExtendedDeviceID.decode(stream);
	peerDeviceId = ExtendedDeviceID.decode(stream);
	statusCode = ShortCodec.decode(stream);
	reasonCode = ShortCodec.decode(stream);
    }

    void dump(PrintStream stream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 63;
}
