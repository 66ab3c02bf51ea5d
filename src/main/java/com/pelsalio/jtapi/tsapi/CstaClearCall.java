/*
 * Request packet with type code 7 whose body is a single ConnectionID, written as a default one
 * when the field is null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Clear call.
 */
final class CstaClearCall extends AbstractObjectPacket
{
	ConnectionID connectionId;

	CstaClearCall(ConnectionID connectionId)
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
