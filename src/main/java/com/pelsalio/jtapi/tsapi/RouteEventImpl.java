package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Terminal;
import javax.telephony.callcenter.events.RouteEvent;

/**
 * Asks the route callback to choose a destination for the call of a new route session.
 */
final class RouteEventImpl extends RouteSessionEventImpl
    implements RouteEvent
{
    /**
     * The address the call is currently routed at.
     */
    public Address getCurrentRouteAddress()
    {
        return (Address)ObjectWrapper.wrap(session.currentRoute, true);
    }

    public Address getCallingAddress()
    {
        return (Address)ObjectWrapper.wrap(session.callingDevice, true);
    }

    public Terminal getCallingTerminal()
    {
        return (Terminal)ObjectWrapper.wrap(session.callingDevice, false);
    }

    public int getRouteSelectAlgorithm()
    {
        return session.routeSelAlgorithm;
    }

    /**
     * The setup information sent with the request as a string, or null when none was sent.
     */
    public String getSetupInformation()
    {
        return session.setupInfo != null ? new String(session.setupInfo) : null;
    }

    RouteEventImpl(TsapiRouteSession session)
    {
        super(session);
    }
}
