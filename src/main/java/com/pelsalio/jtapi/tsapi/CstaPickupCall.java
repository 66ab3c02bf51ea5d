/*
 * Builds the request with type code 17, whose body is a connection id followed by a name string.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaPickupCall extends AbstractObjectPacket
{
	ConnectionID connectionId;
	String name;

	static final int TYPE_CODE = 17;

	CstaPickupCall(ConnectionID connectionId, String name)
	{
		this.connectionId = connectionId;
		this.name = name;
	}

	void writeBody(OutputStream outputStream)
	{
		ConnectionIdBase connectionIdBase = connectionId;
		// A null connectionId is encoded as a newly constructed ConnectionID, so the body has a
		// connection field before the string whether or not an id was given.
		if(connectionIdBase == null)
			connectionIdBase = new ConnectionID();
		connectionIdBase.encode(outputStream);
		StringCodec.encode(name, outputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getType()
	{
		return TYPE_CODE;
	}
}
