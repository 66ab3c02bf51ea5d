package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.RouteEndEvent;

/**
 * Tells the route callback that a route session has ended.
 */
final class RouteEndEventImpl extends RouteSessionEventImpl
    implements RouteEndEvent
{
    RouteEndEventImpl(TsapiRouteSession session)
    {
        super(session);
    }
}
