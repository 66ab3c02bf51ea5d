package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcenter.events.RouteSessionEvent;

/**
 * Base of the events of one route session; the session wraps the pending route request.
 */
abstract class RouteSessionEventImpl implements RouteSessionEvent
{
    TsapiRouteSession pendingRequest;
    RouteSession routeSession;

    public RouteSession getRouteSession()
    {
        return routeSession;
    }

    RouteSessionEventImpl(TsapiRouteSession pendingRequest)
    {
        this.pendingRequest = pendingRequest;
        routeSession = (RouteSession)ObjectWrapper.wrap(pendingRequest, false);
    }
}
