package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Monitor stop for a monitor cross-reference id.
 */
final class CstaMonitorStop extends AbstractObjectPacket
{
	int monitorId;

	CstaMonitorStop(int monitorId)
	{
		this.monitorId = monitorId;
	}

	void writeBody(OutputStream out)
	{
		IntCodec.encode(monitorId, out);
	}

	int getType()
	{
		return 117;
	}
}
