/*
 * Reuses the parent's fields and writeBody unchanged, so the six-field body is identical; only
 * getType differs, returning 84 instead of 132.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Route select in the first protocol version.
 */
final class CstaRouteSelectV1 extends CstaRouteSelect
{
	CstaRouteSelectV1(int routeRegisterReqID, int routingCrossRefID, String routeSelected, int remainRetry,
		byte[] setupInformation, boolean routeUsedReq)
	{
		super(routeRegisterReqID, routingCrossRefID, routeSelected, remainRetry, setupInformation, routeUsedReq);
	}

	int getType()
	{
		return 84;
	}
}
