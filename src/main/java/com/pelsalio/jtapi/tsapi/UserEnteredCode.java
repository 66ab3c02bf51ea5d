package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

import javax.telephony.Address;

/**
 * Digits a caller entered, with their type, the collection indicator and the VDN that collected
 * them.
 */
public final class UserEnteredCode extends TsapiMessage
{
	short type;
	short indicator;
	String digits;
	String collectVDN_asn;
	DeviceAddressImpl collectVDN;

	UserEnteredCode(ProviderImpl provider)
	{
		this.provider = provider;
	}

	/**
	 * Type -1 means no code was sent; null is returned then.
	 */
	static UserEnteredCode decode(InputStream in, ProviderImpl provider)
	{
		UserEnteredCode code = new UserEnteredCode(provider);
		code.readFrom(in);
		if (code.type == -1)
			return null;
		if (code.collectVDN_asn != null)
			code.collectVDN = (DeviceAddressImpl) new ExtendedDeviceID(code.collectVDN_asn, (short) 0,
				(short) 0).promote(provider);
		return code;
	}

	void readBody(InputStream in)
	{
		type = ShortCodec.decode(in);
		indicator = ShortCodec.decode(in);
		digits = StringCodec.decode(in);
		collectVDN_asn = StringCodec.decode(in);
	}

	public short getCodeType()
	{
		return type;
	}

	public short getIndicator()
	{
		return indicator;
	}

	public String getDigits()
	{
		return digits;
	}

	public Address getCollectVDN()
	{
		return collectVDN;
	}
}
