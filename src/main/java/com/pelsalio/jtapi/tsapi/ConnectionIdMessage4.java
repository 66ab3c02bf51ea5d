/*
 * Decodes a confirmation whose only field is one ConnectionID, which ConnectionID.decode reads as
 * its own nested SEQUENCE.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Consultation call confirmation: the new call.
 */
final class ConnectionIdMessage4 extends BaseIntMessage
{
	ConnectionID connectionId;

	static ConnectionIdMessage4 decode(InputStream in)
	{
		ConnectionIdMessage4 msg = new ConnectionIdMessage4();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
	}
}
