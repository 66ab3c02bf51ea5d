/*
 * Holds a private answer of three integers, which readBody reads from the stream in the order
 * first, second, third.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private answer holding three numbers.
 */
final class TriIntMessage extends TsapiMessage
{
	int first;
	/**
	 * TsapiDevice.updateNumberQueued takes this value as the count of calls queued at a split.
	 */
	int second;
	int third;

	TriIntMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static TriIntMessage decode(InputStream in, ProviderImpl provider)
	{
		TriIntMessage msg = new TriIntMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		first = IntCodec.decode(in);
		second = IntCodec.decode(in);
		third = IntCodec.decode(in);
	}
}
