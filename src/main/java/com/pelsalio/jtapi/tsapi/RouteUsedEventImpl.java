/*
 * Route-used event for a TsapiRouteSession that exposes the route used, the calling address and
 * terminal, and a domain flag through plain getters. The constructor wraps each non-null
 * TsapiDevice with ObjectWrapper.wrap and casts it to its JTAPI interface.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Terminal;
import javax.telephony.callcenter.events.RouteUsedEvent;

final class RouteUsedEventImpl extends RouteSessionEventImpl
	implements RouteUsedEvent
{
	Address routeUsed;
	Terminal callingTerminal;
	Address callingAddress;
	boolean domain;

	public Address getRouteUsed()
	{
		return routeUsed;
	}

	public Terminal getCallingTerminal()
	{
		return callingTerminal;
	}

	public Address getCallingAddress()
	{
		return callingAddress;
	}

	public boolean getDomain()
	{
		return domain;
	}

	RouteUsedEventImpl(TsapiRouteSession req, TsapiDevice routeUsed,
		TsapiDevice callingAddress, TsapiDevice callingTerminal, boolean domain)
	{
		super(req);
		// A null device leaves the matching field null, so any of the three getters may return
		// null.
		if (routeUsed != null)
			this.routeUsed = (Address)ObjectWrapper.wrap(routeUsed, true);
		if (callingAddress != null)
			this.callingAddress = (Address)ObjectWrapper.wrap(
				callingAddress, true);
		// The terminal is wrapped with false and cast to Terminal, while both addresses are
		// wrapped with true.
		if (callingTerminal != null)
			this.callingTerminal = (Terminal)ObjectWrapper.wrap(
				callingTerminal, false);
		this.domain = domain;
	}
}
