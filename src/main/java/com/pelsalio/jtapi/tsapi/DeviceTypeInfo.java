package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Query device info answer: the class of the device, 0 or 1 (see ProviderImpl.getDeviceType).
 */
final class DeviceTypeInfo extends TsapiMessage
{
	short value;

	DeviceTypeInfo(ProviderImpl provider)
	{
		this.provider = provider;
	}

	static DeviceTypeInfo decode(InputStream in, ProviderImpl provider)
	{
		DeviceTypeInfo msg = new DeviceTypeInfo(provider);
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		value = ShortCodec.decode(in);
	}
}
