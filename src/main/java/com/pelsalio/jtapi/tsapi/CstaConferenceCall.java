/*
 * Encodes a conference-call request under type code 11 from two connection IDs, written first,
 * then second.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaConferenceCall
	extends AbstractObjectPacket
{
	static final int MESSAGE_ID = 11;

	ConnectionID firstConnection, secondConnection;

	CstaConferenceCall(ConnectionID firstConnection, ConnectionID secondConnection)
	{
		this.firstConnection = firstConnection;
		this.secondConnection = secondConnection;
	}

	/**
	 * Each null connection is replaced by a default-constructed ConnectionID, so both IDs are
	 * always written and stay in order.
	 */
	void writeBody(OutputStream output)
	{
		((firstConnection != null) ? firstConnection : new ConnectionID()).encode(output);
		((secondConnection != null) ? secondConnection : new ConnectionID()).encode(output);
	}

	void printBody(PrintStream stream)
	{
	}

	
	int getType()
	{
		return MESSAGE_ID;
	}
}
