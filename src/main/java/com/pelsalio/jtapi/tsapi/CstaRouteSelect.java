/*
 * Builds a type-132 route request with six fields written in constructor order: two int IDs, the
 * selected route string, the retry count, the setup bytes, then a flag.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Route select.
 */
class CstaRouteSelect extends AbstractObjectPacket
{
	int routeRegisterReqID;
	int routingCrossRefID;
	String routeSelected;
	int remainRetry;
	byte[] setupInformation;
	boolean routeUsedReq;

	CstaRouteSelect(int routeRegisterReqID, int routingCrossRefID, String routeSelected, int remainRetry,
		byte[] setupInformation, boolean routeUsedReq)
	{
		this.routeRegisterReqID = routeRegisterReqID;
		this.routingCrossRefID = routingCrossRefID;
		this.routeSelected = routeSelected;
		this.remainRetry = remainRetry;
		this.setupInformation = setupInformation;
		this.routeUsedReq = routeUsedReq;
	}

	void writeBody(OutputStream out)
	{
		IntCodec.encode(routeRegisterReqID, out);
		IntCodec.encode(routingCrossRefID, out);
		StringCodec.encode(routeSelected, out);
		IntCodec.encode(remainRetry, out);
		ByteArrayCodec.encode(setupInformation, out);
		BooleanCodec.encode(routeUsedReq, out);
	}

	/**
	 * CstaRouteSelectV1 overrides only this code; the body layout stays the one writeBody produces
	 * here.
	 */
	int getType()
	{
		return 132;
	}
}
