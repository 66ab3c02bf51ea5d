package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Answer call.
 */
final class ConnectionIdMessage extends AbstractObjectPacket
{
	ConnectionID connectionId;

	ConnectionIdMessage(ConnectionID connectionId)
	{
		this.connectionId = connectionId;
	}

	void writeBody(OutputStream out)
	{
		(connectionId != null ? connectionId : new ConnectionID()).encode(out);
	}

	int getType()
	{
		return 3;
	}
}
