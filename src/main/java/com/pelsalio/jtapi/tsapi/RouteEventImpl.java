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
        return (Address)ObjectWrapper.wrap(pendingRequest.currentRoute, true);
    }

    public Address getCallingAddress()
    {
        return (Address)ObjectWrapper.wrap(pendingRequest.callingDevice, true);
    }

    public Terminal getCallingTerminal()
    {
        return (Terminal)ObjectWrapper.wrap(pendingRequest.callingDevice, false);
    }

    public int getRouteSelectAlgorithm()
    {
        return pendingRequest.routeSelAlgorithm;
    }

    /**
     * The setup information sent with the request as a string, or null when none was sent.
     */
    public String getSetupInformation()
    {
        return pendingRequest.setupInfo != null ? new String(pendingRequest.setupInfo) : null;
    }

    RouteEventImpl(TsapiRouteSession pendingRequest)
    {
        super(pendingRequest);
    }
}
