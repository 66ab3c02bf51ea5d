/*
 * Reads an event body of four fields in wire order: connection id, device id, local connection
 * info and cause; decode builds an empty message and readFrom fills it through readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Held event: the connection and the holding device.
 */
final class CauseConnectionMessage extends AbstractDeviceMessage
{
	ConnectionID connectionId;
	ExtendedDeviceID deviceId;
	short localConnectionInfo;
	short cause;

	static CauseConnectionMessage decode(InputStream in)
	{
		CauseConnectionMessage msg = new CauseConnectionMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		deviceId = ExtendedDeviceID.decode(in);
		localConnectionInfo = ShortCodec.decode(in);
		cause = ShortCodec.decode(in);
	}
}
