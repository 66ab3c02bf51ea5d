package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * One call of a snapshot-device confirmation: the device's connection, then the SEQUENCE OF
 * local connection states, which is skipped.
 */
final class ConnectionShortArrayMessage extends ConnectionIdBase
{
	ConnectionID connectionId;

	static ConnectionShortArrayMessage decode(InputStream in)
	{
		ConnectionShortArrayMessage entry = new ConnectionShortArrayMessage();
		entry.readFrom(in);
		return entry;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		SkipCodec.decode(in);
	}
}
