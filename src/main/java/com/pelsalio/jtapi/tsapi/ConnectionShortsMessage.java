/*
 * Decodes an event body into a connection id, local connection info and status, in that wire
 * order; decode creates the instance and readFrom fills it through readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Call cleared event; status is the cause.
 */
final class ConnectionShortsMessage extends AbstractDeviceMessage
{
	ConnectionID connectionId;
	short localConnectionInfo;
	short status;

	static ConnectionShortsMessage decode(InputStream in)
	{
		ConnectionShortsMessage msg = new ConnectionShortsMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		localConnectionInfo = ShortCodec.decode(in);
		status = ShortCodec.decode(in);
	}
}
