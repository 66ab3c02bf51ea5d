package com.pelsalio.jtapi.tsapi;

/**
 * Adds no behaviour; it exposes V5CallInfoBase data as LucentV5CallInfo.
 */
final class V5CallInfoImpl2
     extends V5CallInfoBase
     implements LucentV5CallInfo 
{
    V5CallInfoImpl2(CallBase2 call, CallObject otherAddr, CallObject origAddr,
		    CallObject otherTerm, CallObject origTerm, int status, int cause, 
		    Object privateData)
    {
	super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
    }
}
