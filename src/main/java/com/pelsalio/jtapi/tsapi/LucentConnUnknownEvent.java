package com.pelsalio.jtapi.tsapi;

/**
 * Connection unknown event with the switch's call information.
 */
class LucentConnUnknownEvent extends CallCtlConnUnknownEventImpl
    implements LucentCallInfo
{
    LucentConnUnknownEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
