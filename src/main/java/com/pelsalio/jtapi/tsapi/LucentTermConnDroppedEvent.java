package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection dropped event with the switch's call information.
 */
class LucentTermConnDroppedEvent extends TermConnDroppedEventImpl
    implements LucentCallInfo
{
    LucentTermConnDroppedEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
