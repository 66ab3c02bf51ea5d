package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Clear call.
 */
final class ConnectionIdPacket extends AbstractObjectPacket
{
	ConnectionID connectionId;

	ConnectionIdPacket(ConnectionID connectionId)
	{
		this.connectionId = connectionId;
	}

	void writeBody(OutputStream out)
	{
		(connectionId != null ? connectionId : new ConnectionID()).encode(out);
	}

	int getType()
	{
		return 7;
	}
}
