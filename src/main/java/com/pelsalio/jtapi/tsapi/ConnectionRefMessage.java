/*
 * Decodes an event body of a connection id and two shorts; read is the factory, and detail follows
 * local connection info in wire order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Service initiated event; detail is the cause.
 */
final class ConnectionRefMessage extends AbstractDeviceMessage
{
	ConnectionID connectionId;
	short localConnectionInfo;
	short detail;

	static ConnectionRefMessage read(InputStream in)
	{
		ConnectionRefMessage msg = new ConnectionRefMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		localConnectionInfo = ShortCodec.decode(in);
		detail = ShortCodec.decode(in);
	}
}
