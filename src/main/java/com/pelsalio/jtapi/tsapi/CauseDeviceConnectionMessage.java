/*
 * Reads an event body of five fields in wire order: connection id, two device ids, local
 * connection info and cause; decode creates the message and readFrom fills it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Diverted event: the connection, the diverting device and the new destination.
 */
final class CauseDeviceConnectionMessage extends AbstractDeviceMessage
{
	ConnectionID connectionId;
	ExtendedDeviceID deviceId;
	ExtendedDeviceID otherDeviceId;
	short localConnectionInfo;
	short cause;

	static CauseDeviceConnectionMessage decode(InputStream in)
	{
		CauseDeviceConnectionMessage msg = new CauseDeviceConnectionMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		// The two device ids are read back to back, so swapping these lines swaps which value
		// lands in deviceId and which in otherDeviceId.
		deviceId = ExtendedDeviceID.decode(in);
		otherDeviceId = ExtendedDeviceID.decode(in);
		localConnectionInfo = ShortCodec.decode(in);
		cause = ShortCodec.decode(in);
	}
}
