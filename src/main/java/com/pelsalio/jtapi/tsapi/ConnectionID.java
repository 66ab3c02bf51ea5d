/*
 * Holds a switch connection identifier made of call id, device id and device id type, decodes and
 * encodes it as one BER SEQUENCE through ConnectionIdBase, and compares ids on all three fields.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection as the switch names it: a call id and the device on that call.
 */
public final class ConnectionID extends ConnectionIdBase
{
	int callID;
	String deviceID;
	short devIDType;

	public ConnectionID()
	{
	}

	public ConnectionID(int callID, String deviceID, short devIDType)
	{
		this.callID = callID;
		this.deviceID = deviceID;
		this.devIDType = devIDType;
	}

	public int getCallID()
	{
		return callID;
	}

	public String getDeviceID()
	{
		return deviceID;
	}

	public short getDevIDType()
	{
		return devIDType;
	}

	static ConnectionID decode(InputStream in)
	{
		ConnectionID id = new ConnectionID();
		id.readFrom(in);
		return id;
	}

	/**
	 * Fields are read in the same order writeBody writes them; changing one order without the
	 * other breaks round trips.
	 */
	void readBody(InputStream in)
	{
		callID = IntCodec.decode(in);
		deviceID = StringCodec.decode(in);
		devIDType = ShortCodec.decode(in);
	}

	void writeBody(OutputStream out)
	{
		IntCodec.encode(callID, out);
		StringCodec.encode(deviceID, out);
		ShortCodec.encode(devIDType, out);
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof ConnectionID))
			return false;
		ConnectionID c = (ConnectionID) o;
		return callID == c.callID && devIDType == c.devIDType
			&& (deviceID == null ? c.deviceID == null : deviceID.equals(c.deviceID));
	}

	/**
	 * Uses the same three fields as equals, so equal ids hash alike: callID 2, null deviceID,
	 * devIDType 1 gives 2*31+0+1 = 63.
	 */
	public int hashCode()
	{
		return callID * 31 + (deviceID == null ? 0 : deviceID.hashCode()) + devIDType;
	}
}
