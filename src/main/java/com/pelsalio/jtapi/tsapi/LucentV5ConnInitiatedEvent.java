/*
 * Final, so nothing extends it further. The eight constructor arguments pass unchanged, in the
 * same order, through LucentConnInitiatedEvent to ConnInitiatedEventImpl.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Adds no behaviour; it exposes LucentConnInitiatedEvent data as LucentV5CallInfo.
 */
final class LucentV5ConnInitiatedEvent
     extends LucentConnInitiatedEvent
     implements LucentV5CallInfo 
{
    LucentV5ConnInitiatedEvent(TsapiConnectionCore call, TsapiDevice otherAddr, TsapiDevice origAddr,
		      TsapiDevice otherTerm, TsapiDevice origTerm, int status, int cause, 
		      Object privateData)
    {
	super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
    }
}
