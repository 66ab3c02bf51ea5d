package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Agent ready event data: the work mode, 3 auto-in or 4 manual-in.
 */
final class ConferenceMessage extends TsapiMessage
{
	short state;

	ConferenceMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static ConferenceMessage decode(InputStream in, ProviderImpl provider)
	{
		ConferenceMessage msg = new ConferenceMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		state = ShortCodec.decode(in);
	}
}
