/*
 * Builds the request with type code 39, whose body is two connection ids: connectionId first, then
 * otherConnectionId.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaReconnectCall extends AbstractObjectPacket
{
	ConnectionID connectionId;
	ConnectionID otherConnectionId;

	static final int TYPE_CODE = 39;

	CstaReconnectCall(ConnectionID connectionId, ConnectionID otherConnectionId)
	{
		this.connectionId = connectionId;
		this.otherConnectionId = otherConnectionId;
	}

	void writeBody(OutputStream outputStream)
	{
		// Putting both ids in a two-slot array lets each null be replaced by a new ConnectionID
		// and lets the loop encode them in field order, so the body always has exactly two
		// connection fields.
		ConnectionIdBase args[] = new ConnectionIdBase[2];

		args[0] = connectionId;
		if(args[0] == null)
			args[0] = new ConnectionID();
		args[1] = otherConnectionId;
		if(args[1] == null)
			args[1] = new ConnectionID();
		for(int i = 0; i < args.length; i++)
		{
			ConnectionIdBase connectionIdBase = args[i];
			connectionIdBase.encode(outputStream);
		}

	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getType()
	{
		return TYPE_CODE;
	}
}
