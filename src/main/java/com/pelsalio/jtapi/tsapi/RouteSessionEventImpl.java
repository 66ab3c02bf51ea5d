package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcenter.events.RouteSessionEvent;

/**
 * Base of the events of one route session: session is its core, routeSession its public wrapper.
 */
abstract class RouteSessionEventImpl implements RouteSessionEvent
{
    TsapiRouteSession session;
    RouteSession routeSession;

    public RouteSession getRouteSession()
    {
        return routeSession;
    }

    RouteSessionEventImpl(TsapiRouteSession session)
    {
        this.session = session;
        routeSession = (RouteSession)ObjectWrapper.wrap(session, false);
    }
}
