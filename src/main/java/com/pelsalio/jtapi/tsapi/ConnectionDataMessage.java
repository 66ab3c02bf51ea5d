/*
 * Decodes a confirmation holding a connection id followed by a sequence of connection/device
 * pairs, which ConnectionDevicePairArrayCodec turns into an array, zero-length when the sequence
 * is empty.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Conference call confirmation: the new call and its connections.
 */
final class ConnectionDataMessage extends BaseIntMessage
{
	ConnectionID connectionId;
	ConnectionDevicePair[] items;

	static ConnectionDataMessage decode(InputStream in)
	{
		ConnectionDataMessage msg = new ConnectionDataMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		items = ConnectionDevicePairArrayCodec.decode(in);
	}
}
