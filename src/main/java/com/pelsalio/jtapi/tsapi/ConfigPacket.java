package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Name-server reply: a batch of services; enabled is true while more batches follow.
 */
final class ConfigPacket extends AbstractCodedRecord
{
	boolean enabled;
	NamedData[] entries;

	static ConfigPacket decode(InputStream in)
	{
		ConfigPacket msg = new ConfigPacket();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		enabled = BooleanCodec.decode(in);
		entries = NamedDataSequence.decode(in);
	}
}
