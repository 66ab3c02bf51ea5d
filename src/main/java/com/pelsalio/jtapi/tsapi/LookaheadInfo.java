package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

import javax.telephony.Address;

/**
 * Lookahead interflow information of a call: the interflow type, the queue priority, the time
 * the call has been waiting and the VDN it came from.
 */
public class LookaheadInfo extends TsapiMessage
{
	short type;
	short priority;
	int hours;
	int minutes;
	int seconds;
	String sourceVDN_asn;
	DeviceAddressImpl sourceVDN;

	LookaheadInfo(ProviderImpl provider)
	{
		this.provider = provider;
	}

	/**
	 * Type -1 means no lookahead information was sent; null is returned then.
	 */
	static LookaheadInfo decode(InputStream in, ProviderImpl provider)
	{
		LookaheadInfo info = new LookaheadInfo(provider);
		info.readFrom(in);
		if (info.type == -1)
			return null;
		info.promote(provider);
		return info;
	}

	void readBody(InputStream in)
	{
		type = ShortCodec.decode(in);
		priority = ShortCodec.decode(in);
		hours = IntCodec.decode(in);
		minutes = IntCodec.decode(in);
		seconds = IntCodec.decode(in);
		sourceVDN_asn = StringCodec.decode(in);
	}

	void promote(ProviderImpl provider)
	{
		if (sourceVDN_asn != null)
			sourceVDN = (DeviceAddressImpl) new ExtendedDeviceID(sourceVDN_asn, (short) 0, (short) 0)
				.promote(provider);
	}

	public short getLookaheadType()
	{
		return type;
	}

	public short getPriority()
	{
		return priority;
	}

	public int getHours()
	{
		return hours;
	}

	public int getMinutes()
	{
		return minutes;
	}

	public int getSeconds()
	{
		return seconds;
	}

	public Address getSourceVDN()
	{
		return sourceVDN;
	}
}
