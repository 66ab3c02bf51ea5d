package com.pelsalio.jtapi.tsapi;

/**
 * Connection offered event with the V5 call information.
 */
final class LucentCallInfoEventC extends LucentCallInfoEvent
    implements LucentV5CallInfo
{
    LucentCallInfoEventC(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
