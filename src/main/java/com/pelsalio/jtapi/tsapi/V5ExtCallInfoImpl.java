package com.pelsalio.jtapi.tsapi;

/**
 * Adds no behaviour; it exposes ExtendedCallInfo data as LucentV5CallInfo.
 */
final class V5ExtCallInfoImpl
     extends ExtendedCallInfo
     implements LucentV5CallInfo 
{
    V5ExtCallInfoImpl(CallBase2 call, CallObject otherAddr, CallObject origAddr,
		      CallObject otherTerm, CallObject origTerm, int status, int cause, 
		      Object privateData)
    {
	super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
    }
}
