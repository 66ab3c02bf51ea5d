/*
 * Encodes a hold-call request under type code 21: the connection ID, followed by the boolean flag.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaHoldCall extends AbstractObjectPacket
{
	ConnectionID connectionId;
	boolean flag;

	static final int TYPE_CODE = 21;

	CstaHoldCall(ConnectionID connectionId, boolean flag)
	{
		this.connectionId = connectionId;
		this.flag = flag;
	}

	void writeBody(OutputStream outputStream)
	{
		ConnectionIdBase connectionIdBase = connectionId;
		// A null connection is sent as a default ConnectionID, so the flag always follows a
		// complete SEQUENCE.
		if(connectionIdBase == null)
			connectionIdBase = new ConnectionID();
		connectionIdBase.encode(outputStream);
		BooleanCodec.encode(flag, outputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getType()
	{
		return TYPE_CODE;
	}
}
