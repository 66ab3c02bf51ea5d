/*
 * Inbound message 53 carrying a single short, stored in value2 once read invokes the inherited
 * readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ShortValueMessage extends BaseIntMessage
{
	static final int MESSAGE_ID = 53;

	short value2;

	static ShortValueMessage read(InputStream input)
	{
		ShortValueMessage m = new ShortValueMessage();
		m.readFrom(input);
		return m;
	}

	void readBody(InputStream input)
	{
		value2 = ShortCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
