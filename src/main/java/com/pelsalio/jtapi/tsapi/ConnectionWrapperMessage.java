/*
 * Inbound message 114: an int count followed by one VersionInfo2, decoded in that order once read
 * calls the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionWrapperMessage extends BaseIntMessage
{
	static final int MESSAGE_ID = 114;

	int count;
	VersionInfo2 connection;

	static ConnectionWrapperMessage read(InputStream input)
	{
		ConnectionWrapperMessage cwm = new ConnectionWrapperMessage();
		cwm.readFrom(input);
		return cwm;
	}

	void readBody(InputStream input)
	{
		// count is kept as read; exactly one VersionInfo2 follows, whatever its value.
		count = IntCodec.decode(input);
		connection = VersionInfo2.read(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
