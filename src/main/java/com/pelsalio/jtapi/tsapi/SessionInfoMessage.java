/*
 * Inbound event 87 carrying two ints and a short, decoded in the order sessionId, sessionCount,
 * sessionFlags after read calls the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class SessionInfoMessage extends AbstractTelephonyEvent
{
	static final int MESSAGE_ID = 87;

	int sessionId;
	int sessionCount;
	short sessionFlags;

	static SessionInfoMessage read(InputStream input)
	{
		SessionInfoMessage m = new SessionInfoMessage();
		m.readFrom(input);
		return m;
	}

	void readBody(InputStream input)
	{
		sessionId = IntCodec.decode(input);
		sessionCount = IntCodec.decode(input);
		sessionFlags = ShortCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}

}
