package com.pelsalio.jtapi.tsapi;

/**
 * Adds no behaviour; it exposes ConnDisconnectedEvent data through LucentCallInfo.
 */
class LucentConnDisconnectedEvent
     extends ConnDisconnectedEvent
     implements LucentCallInfo
{
   LucentConnDisconnectedEvent(CallBase2 call, CallObject otherAddr, CallObject origAddr,
		CallObject otherTerm, CallObject origTerm, int status, int cause, 
		Object privateData)
   {
       super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
   }
}
