package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Agent event data: the reason code of the state change.
 */
final class VersionMessage2 extends TsapiMessage
{
	int version;

	VersionMessage2(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static VersionMessage2 load(InputStream in, ProviderImpl provider)
	{
		VersionMessage2 msg = new VersionMessage2(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		version = IntCodec.decode(in);
	}
}
