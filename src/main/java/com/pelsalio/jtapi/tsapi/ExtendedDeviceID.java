package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A device id with its type and status; status 0 means the id was provided, 2 that it was not
 * required.
 */
public final class ExtendedDeviceID extends ConnectionIdBase
{
	String deviceID;
	short deviceIDType;
	short deviceIDStatus;

	ExtendedDeviceID()
	{
	}

	public ExtendedDeviceID(String deviceID, short deviceIDType, short deviceIDStatus)
	{
		this.deviceID = deviceID;
		this.deviceIDType = deviceIDType;
		this.deviceIDStatus = deviceIDStatus;
	}

	public String getDeviceID()
	{
		return deviceID;
	}

	public short getDeviceIDType()
	{
		return deviceIDType;
	}

	public short getDeviceIDStatus()
	{
		return deviceIDStatus;
	}

	static ExtendedDeviceID decode(InputStream in)
	{
		ExtendedDeviceID id = new ExtendedDeviceID();
		id.readFrom(in);
		return id;
	}

	void readBody(InputStream in)
	{
		deviceID = StringCodec.decode(in);
		deviceIDType = ShortCodec.decode(in);
		deviceIDStatus = ShortCodec.decode(in);
	}

	void writeBody(OutputStream out)
	{
		StringCodec.encode(deviceID, out);
		ShortCodec.encode(deviceIDType, out);
		ShortCodec.encode(deviceIDStatus, out);
	}

	/**
	 * The address of this device, or null when the provider rejects the id.
	 */
	Object promote(ProviderImpl provider)
	{
		try
		{
			return new LucentDeviceAddress(provider, this);
		}
		catch (TsapiInvalidArgumentException e)
		{
			return null;
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof ExtendedDeviceID))
			return false;
		String other = ((ExtendedDeviceID) o).deviceID;
		return deviceID == null ? other == null : deviceID.equals(other);
	}

	public int hashCode()
	{
		return (deviceID == null) ? 0 : deviceID.hashCode();
	}
}
