package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Route register cancel for a route registration id.
 */
final class IntPacket extends AbstractObjectPacket
{
	int routeRegisterReqID;

	IntPacket(int routeRegisterReqID)
	{
		this.routeRegisterReqID = routeRegisterReqID;
	}

	void writeBody(OutputStream out)
	{
		IntCodec.encode(routeRegisterReqID, out);
	}

	int getType()
	{
		return 80;
	}
}
