package com.pelsalio.jtapi.tsapi;

/**
 * Call center connection in-progress event with the V5 call information.
 */
final class LucentCallInfoEventB extends LucentCallEvent
    implements LucentV5CallInfo
{
    LucentCallInfoEventB(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
