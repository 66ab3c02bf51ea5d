/*
 * Inbound message 4 whose body goes to SkipCodec.decode and is kept nowhere, so reading it sets no
 * fields.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ReservedMessage extends BaseIntMessage
{
	static final int MESSAGE_ID = 4;

	static ReservedMessage read(InputStream input)
	{
		ReservedMessage m = new ReservedMessage();
		m.readFrom(input);
		return m;
	}

	void readBody(InputStream input)
	{
		SkipCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}

}
