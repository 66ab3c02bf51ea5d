package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Call classifier ports of the switch: how many are available and how many in use.
 */
public final class CallClassifierInfo extends TsapiMessage
{
	int availablePorts;
	int inUsePorts;

	CallClassifierInfo(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static CallClassifierInfo decode(InputStream in, ProviderImpl provider)
	{
		CallClassifierInfo msg = new CallClassifierInfo(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		availablePorts = IntCodec.decode(in);
		inUsePorts = IntCodec.decode(in);
	}

	public int getAvailablePorts()
	{
		return availablePorts;
	}

	public int getInUsePorts()
	{
		return inUsePorts;
	}
}
