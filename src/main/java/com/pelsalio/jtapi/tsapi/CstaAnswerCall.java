/*
 * Request packet whose body is one connection id; a null id is written as an empty ConnectionID,
 * so the body always holds one SEQUENCE.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Answer call.
 */
final class CstaAnswerCall extends AbstractObjectPacket
{
	ConnectionID connectionId;

	CstaAnswerCall(ConnectionID connectionId)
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
