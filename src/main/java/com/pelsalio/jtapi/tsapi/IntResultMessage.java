package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * VersionInfo of the later private-data version: adds the agent's reason code.
 */
final class IntResultMessage extends VersionInfo
{
	int value;

	IntResultMessage(ProviderImpl provider)
	{
		super(provider);
	}

	static VersionInfo decode2(InputStream in, ProviderImpl provider)
	{
		IntResultMessage msg = new IntResultMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		super.readBody(in);
		value = IntCodec.decode(in);
	}
}
