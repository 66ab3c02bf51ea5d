/*
 * Builds a type-80 request whose body is just the registration ID as one IntCodec-encoded int; any
 * int value passes unchecked.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Route register cancel for a route registration id.
 */
final class CstaRouteRegisterCancel extends AbstractObjectPacket
{
	int routeRegisterReqID;

	CstaRouteRegisterCancel(int routeRegisterReqID)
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
