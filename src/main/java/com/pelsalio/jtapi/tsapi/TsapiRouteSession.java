package com.pelsalio.jtapi.tsapi;

import java.util.Hashtable;

import javax.telephony.callcenter.RouteSession;

/**
 * One route session: a route request of the switch for a call at a registered route device,
 * open under its routing cross-reference id until it ends. It builds the session's route events
 * and sends route select and route end.
 */
final class TsapiRouteSession
{
	ProviderImpl provider;
	TsapiDevice routeDevice;
	int routingCrossRefId;
	TsapiDevice currentRoute;
	TsapiDevice callingDevice;
	CallHandle call;
	int routeSelAlgorithm;
	ConnectionID connectionId;
	int routeRegisterReqID;
	byte[] setupInfo;
	int state;
	int cause;
	UserToUserInfo userToUserInfo;
	LookaheadInfo lookaheadInfo;
	UserEnteredCode userEnteredCode;
	TsapiTrunk trunk;
	String ucid;
	FlagCountMessage callOriginatorInfo;
	boolean pendingFlag;
	TsapiDevice routeUsed;
	TsapiDevice callingTerminal;
	TsapiDevice callingAddress;
	boolean domain;

	/**
	 * Opens the session in the route device's open requests, under the device's registration id.
	 */
	TsapiRouteSession(ProviderImpl provider, TsapiDevice routeDevice, int routingCrossRefId, TsapiDevice currentRoute,
		TsapiDevice callingDevice, CallHandle call, int routeSelAlgorithm, ConnectionID connectionId)
	{
		this.provider = provider;
		this.routeDevice = routeDevice;
		this.routingCrossRefId = routingCrossRefId;
		this.currentRoute = currentRoute;
		this.callingDevice = callingDevice;
		this.call = call;
		this.routeSelAlgorithm = routeSelAlgorithm;
		this.connectionId = connectionId;
		routeRegisterReqID = routeDevice.routeRegisterId;
		cause = RouteSession.CAUSE_NO_ERROR;
		synchronized (routeDevice)
		{
			if (routeDevice.routeSessions == null)
				routeDevice.routeSessions = new Hashtable();
		}
		routeDevice.routeSessions.put(new Integer(routingCrossRefId), this);
	}

	/**
	 * The event of a session step: 1 route, 2 route used, 3 route end (the session closes),
	 * 4 re-route. A closed session gives null.
	 */
	synchronized Object createEvent(int kind)
	{
		if (state == RouteSession.ROUTE_END)
			return null;
		switch (kind)
		{
		case 1:
			state = RouteSession.ROUTE;
			return new RouteEventImpl(this);
		case 2:
			state = RouteSession.ROUTE_USED;
			return new RouteUsedEventImpl(this, routeUsed, callingAddress, callingTerminal, domain);
		case 3:
			state = RouteSession.ROUTE_END;
			routeDevice.routeSessions.remove(new Integer(routingCrossRefId));
			return new RouteEndEventImpl(this);
		case 4:
			state = RouteSession.RE_ROUTE;
			return new ReRouteEventImpl(this);
		}
		return null;
	}

	/**
	 * The session's cause from the route end error value (the CSTA error groups of ErrorMapper):
	 * -1 and 0 no error, 3-4 parameter, 5-7 and 14-15 destination, else unspecified.
	 */
	void setTimeoutForCode(short code)
	{
		if (code == -1 || code == 0)
			cause = RouteSession.CAUSE_NO_ERROR;
		else if (code == 3 || code == 4)
			cause = RouteSession.CAUSE_PARAMETER_NOT_SUPPORTED;
		else if ((code >= 5 && code <= 7) || code == 14 || code == 15)
			cause = RouteSession.CAUSE_INVALID_DESTINATION;
		else
			cause = RouteSession.CAUSE_UNSPECIFIED_ERROR;
	}

	/**
	 * Route select with the first route; the others count as the retries left. The switch
	 * answers with route used, re-route or route end.
	 */
	void selectRoute(String[] routes, TsapiPrivate priv)
	{
		if (routes == null || routes.length == 0)
			return;
		String setup = (setupInfo == null) ? "" : new String(setupInfo, 0);
		provider.protocolSession.routeSelect(routeRegisterReqID, routingCrossRefId, routes[0], routes.length - 1, setup, true, priv);
	}

	/**
	 * Route end with a RouteSession error value (sent as the CSTA resource busy, out of service or
	 * generic error); the session's end event is queued at once.
	 */
	void endRoute(int errorValue, TsapiPrivate priv)
	{
		short code;
		switch (errorValue)
		{
		case RouteSession.ERROR_RESOURCE_BUSY:
			code = 33;
			break;
		case RouteSession.ERROR_RESOURCE_OUT_OF_SERVICE:
			code = 34;
			break;
		default:
			code = 0;
		}
		provider.protocolSession.routeEnd(routeRegisterReqID, routingCrossRefId, code, priv);
		Object event = createEvent(3);
		RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
		if (event != null && dispatcher != null)
			dispatcher.queueEvent(event);
	}
}
