package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Base of private messages that keep the provider they were decoded for. The base itself puts
 * no field on the wire.
 */
abstract class ProviderBoundMessage extends TsapiMessage
{
	ProviderBoundMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	void readBody(InputStream in)
	{
	}
}
