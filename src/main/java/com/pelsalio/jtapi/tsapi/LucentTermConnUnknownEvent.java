package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection unknown event with the switch's call information.
 */
class LucentTermConnUnknownEvent extends TermConnUnknownEvent
    implements LucentCallInfo
{
    LucentTermConnUnknownEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
