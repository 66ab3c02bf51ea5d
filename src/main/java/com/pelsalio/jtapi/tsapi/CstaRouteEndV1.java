/*
 * Builds a type-88 request: two int IDs, then a short error value, in that fixed order;
 * CstaRouteEnd writes the same three-field layout under code 133.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Route end in the first protocol version.
 */
final class CstaRouteEndV1 extends AbstractObjectPacket
{
	int routeRegisterReqID;
	int routingCrossRefID;
	short errorValue;

	CstaRouteEndV1(int routeRegisterReqID, int routingCrossRefID, short errorValue)
	{
		this.routeRegisterReqID = routeRegisterReqID;
		this.routingCrossRefID = routingCrossRefID;
		this.errorValue = errorValue;
	}

	void writeBody(OutputStream out)
	{
		IntCodec.encode(routeRegisterReqID, out);
		IntCodec.encode(routingCrossRefID, out);
		ShortCodec.encode(errorValue, out);
	}

	int getType()
	{
		return 88;
	}
}
