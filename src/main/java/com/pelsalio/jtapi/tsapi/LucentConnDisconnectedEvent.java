/*
 * Construction is a pure pass-through: the eight constructor arguments reach ConnDisconnectedEvent
 * in the same order, so this parameter list must keep matching that base constructor.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Adds no behaviour; it exposes ConnDisconnectedEvent data through LucentCallInfo.
 */
class LucentConnDisconnectedEvent
     extends ConnDisconnectedEvent
     implements LucentCallInfo
{
   LucentConnDisconnectedEvent(TsapiConnectionCore call, TsapiDevice otherAddr, TsapiDevice origAddr,
		TsapiDevice otherTerm, TsapiDevice origTerm, int status, int cause, 
		Object privateData)
   {
       super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
   }
}
