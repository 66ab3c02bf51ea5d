package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection talking event with the switch's call information.
 */
class LucentTermConnTalkingEvent extends TermConnTalkingEvent
    implements LucentCallInfo
{
    LucentTermConnTalkingEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
