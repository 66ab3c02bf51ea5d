/*
 * Re-route event for a route session that adds nothing to RouteSessionEventImpl.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ReRouteEvent;

final class ReRouteEventImpl extends RouteSessionEventImpl
	implements ReRouteEvent
{
	ReRouteEventImpl(TsapiRouteSession pendingRequest)
	{
		super(pendingRequest);
	}
}
