/*
 * Decodes a reply that carries a list of device id strings. read binds a new message to the
 * provider, then fills devices from the stream through readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private answer holding a list of device ids.
 */
class DeviceListResponse extends TsapiMessage
{
	String[] devices;

	DeviceListResponse(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static DeviceListResponse read(InputStream in, ProviderImpl provider)
	{
		DeviceListResponse msg = new DeviceListResponse(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		devices = StringArrayCodec.decode(in);
	}
}
