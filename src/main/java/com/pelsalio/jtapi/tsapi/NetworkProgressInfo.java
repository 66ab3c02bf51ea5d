package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Progress indication from the network a call went out to: where it came from and what it
 * says.
 */
public class NetworkProgressInfo extends TsapiMessage
{
	short progressLocation;
	short progressDescription;

	NetworkProgressInfo(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static NetworkProgressInfo decode(InputStream in, ProviderImpl provider)
	{
		NetworkProgressInfo msg = new NetworkProgressInfo(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		progressLocation = ShortCodec.decode(in);
		progressDescription = ShortCodec.decode(in);
	}

	public short getProgressLocation()
	{
		return progressLocation;
	}

	public short getProgressDescription()
	{
		return progressDescription;
	}
}
