/*
 * Inbound message whose body is one int, stored as protocolVersion. Its ID 81 is the same value
 * that ExtendedCallInfoMessage uses.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class VersionMessage extends BaseIntMessage
{
	static final int MESSAGE_ID = 81;

	int protocolVersion;

	static VersionMessage read(InputStream input)
	{
		VersionMessage vm = new VersionMessage();
		vm.readFrom(input);
		return vm;
	}

	void readBody(InputStream input)
	{
		protocolVersion = IntCodec.decode(input);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
