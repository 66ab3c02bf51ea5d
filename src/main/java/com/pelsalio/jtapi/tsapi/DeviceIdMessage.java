/*
 * Decodes a reply that carries one device id string. fromStream binds a new message to the
 * provider, then fills deviceId from the stream through readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private answer holding one device id.
 */
final class DeviceIdMessage extends TsapiMessage
{
	String deviceId;

	DeviceIdMessage(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static DeviceIdMessage fromStream(InputStream in, ProviderImpl provider)
	{
		DeviceIdMessage msg = new DeviceIdMessage(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		deviceId = StringCodec.decode(in);
	}
}
