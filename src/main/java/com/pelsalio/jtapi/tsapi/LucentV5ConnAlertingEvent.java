/*
 * Final and stateless. Its eight constructor arguments pass unchanged through
 * LucentConnAlertingEvent to ConnAlertingEvent, so the event is both LucentCallInfo and
 * LucentV5CallInfo.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Adds no behaviour; it exposes LucentConnAlertingEvent data as LucentV5CallInfo.
 */
final class LucentV5ConnAlertingEvent
     extends LucentConnAlertingEvent
     implements LucentV5CallInfo 
{
    LucentV5ConnAlertingEvent(TsapiConnectionCore call, TsapiDevice otherAddr, TsapiDevice origAddr,
		    TsapiDevice otherTerm, TsapiDevice origTerm, int status, int cause, 
		    Object privateData)
    {
	super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
    }
}
