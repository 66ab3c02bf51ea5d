/*
 * Holds a monitor filter of four int masks and a private-event flag. read fills it from the stream
 * as five ints, and writeBody sends each mask through its own encoder and the flag as one int.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Monitor filter: the call, feature, agent and maintenance event masks (flags from bit 31 down)
 * and whether private events are filtered.
 */
final class VersionInfo2 extends ConnectionIdBase
{
	int callFilter;
	int featureFilter;
	int agentFilter;
	int maintenanceFilter;
	boolean privateFilter;

	VersionInfo2()
	{
	}

	VersionInfo2(int callFilter, int featureFilter, int agentFilter, int maintenanceFilter,
		boolean privateFilter)
	{
		this.callFilter = callFilter;
		this.featureFilter = featureFilter;
		this.agentFilter = agentFilter;
		this.maintenanceFilter = maintenanceFilter;
		this.privateFilter = privateFilter;
	}

	static VersionInfo2 read(InputStream in)
	{
		VersionInfo2 filter = new VersionInfo2();
		filter.readFrom(in);
		return filter;
	}

	void readBody(InputStream in)
	{
		callFilter = IntCodec.decode(in);
		featureFilter = IntCodec.decode(in);
		agentFilter = IntCodec.decode(in);
		maintenanceFilter = IntCodec.decode(in);
		// Any nonzero value counts as filtered, so 2 reads as true, though writeBody only writes 1
		// or 0.
		privateFilter = IntCodec.decode(in) != 0;
	}

	/**
	 * The fields go out in the order readBody reads them (call, feature, agent, maintenance,
	 * private), so changing one side means changing the other.
	 */
	void writeBody(OutputStream out)
	{
		CallFlags.encodeFlags(callFilter, out);
		DeviceFlags.writeFlag(featureFilter, out);
		FlagMessageB.write(agentFilter, out);
		ServiceFlags.writeFlag(maintenanceFilter, out);
		IntCodec.encode(privateFilter ? 1 : 0, out);
	}
}
