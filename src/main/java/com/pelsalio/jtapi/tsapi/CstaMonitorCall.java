/*
 * Builds a type-112 request: a connection ID, replaced by a default ConnectionID when null, then
 * the filter, which must be non-null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Monitor call: the call and the monitor filter.
 */
final class CstaMonitorCall extends AbstractObjectPacket
{
	ConnectionID connectionId;
	VersionInfo2 filter;

	CstaMonitorCall(ConnectionID connectionId, VersionInfo2 filter)
	{
		this.connectionId = connectionId;
		this.filter = filter;
	}

	void writeBody(OutputStream out)
	{
		(connectionId != null ? connectionId : new ConnectionID()).encode(out);
		// A null filter throws only after the connection ID has been written, so the stream
		// already holds partial output.
		if (filter == null)
			throw new TsapiPlatformException(4, 0, "Encoder: received null sequence");
		filter.encode(out);
	}

	int getType()
	{
		return 112;
	}
}
