package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection talking event with the switch's call information.
 */
class CallInfoImpl2 extends TermConnTalkingEvent
    implements LucentCallInfo
{
    CallInfoImpl2(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
