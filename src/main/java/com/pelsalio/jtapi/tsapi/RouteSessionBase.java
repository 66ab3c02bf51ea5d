/*
 * Exposes a TsapiRouteSession through the public route-session and private call-info interfaces,
 * reading every value from key or delegating to it. Addresses, the route address and the call are
 * returned through ObjectWrapper.wrap with true, and the trunk with false. Values taken from the
 * session's call fall back to null or 0 when key has no call.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcenter.RouteAddress;

/**
 * The public route session over a TsapiRouteSession. The call information comes with the route
 * request; the original call information, reason and ACD addresses are those of the call.
 */
class RouteSessionBase implements ITsapiRouteSession, ITsapiRoutePrivate
{
	TsapiRouteSession key;

	RouteSessionBase(TsapiRouteSession key)
	{
		this.key = key;
	}

	/**
	 * Matches equals in RouteSessionImpl and RouteSessionImpl2: the sessions of one request.
	 */
	public int hashCode()
	{
		return key.hashCode();
	}

	public RouteAddress getRouteAddress()
	{
		return (RouteAddress)ObjectWrapper.wrap(key.routeDevice, true);
	}

	public void selectRoute(String[] routeSelected) throws MethodNotSupportedException
	{
		// The second argument is always null here, as it is for endRoute.
		key.selectRoute(routeSelected, null);
	}

	public void endRoute(int errorValue)
	{
		key.endRoute(errorValue, null);
	}

	public int getState()
	{
		return key.state;
	}

	public int getCause()
	{
		return key.cause;
	}

	public Call getCall()
	{
		return (Call)ObjectWrapper.wrap(key.call, true);
	}

	public int getRouteRegisterID()
	{
		return key.routeRegisterReqID;
	}

	public int getRouteCrossRefID()
	{
		return key.routingCrossRefId;
	}

	///////////////////////////// LucentCallInfo /////////////////////////////

	public OriginalCallInfo getOriginalCallInfo()
	{
		// The original call info, reason and ACD addresses come from key.call, not from the route
		// request, so each is null or 0 when the session has no call.
		return (key.call != null) ? key.call.originalCallInfo : null;
	}

	public short getReason()
	{
		return (key.call != null) ? key.call.reasonCode : 0;
	}

	public CallCenterTrunk getTrunk()
	{
		// Wrapped with false, the flag this code uses for terminals, whereas addresses and calls
		// are wrapped with true.
		return (CallCenterTrunk)ObjectWrapper.wrap(key.trunk, false);
	}

	public UserToUserInfo getUserToUserInfo()
	{
		return key.userToUserInfo;
	}

	public LookaheadInfo getLookaheadInfo()
	{
		return key.lookaheadInfo;
	}

	public UserEnteredCode getUserEnteredCode()
	{
		return key.userEnteredCode;
	}

	public Address getDeliveringAddress()
	{
		return (key.call != null) ? (Address)ObjectWrapper.wrap(key.call.deliveringDevice, true) : null;
	}

	public Address getDistributingAddress()
	{
		return (key.call != null) ? (Address)ObjectWrapper.wrap(key.call.distributingDevice, true) : null;
	}

	///////////////////////////// LucentV5CallInfo /////////////////////////////

	public String getUCID()
	{
		return key.ucid;
	}

	/**
	 * Returns -1 when no originator type was sent; see hasCallOriginatorType.
	 */
	public int getCallOriginatorType()
	{
		// count holds the originator type, so the value is meaningful only when
		// hasCallOriginatorType is true.
		return (key.callOriginatorInfo != null) ? key.callOriginatorInfo.count : -1;
	}

	public boolean hasCallOriginatorType()
	{
		return key.callOriginatorInfo != null;
	}

	public boolean canSetBillRate()
	{
		// Returns the session's pendingFlag unchanged.
		return key.pendingFlag;
	}
}
