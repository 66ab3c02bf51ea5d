/*
 * Adds no fields or methods. The constructor passes all eight arguments unchanged to
 * TermConnTalkingEvent, so the event differs from its base only in also being LucentCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection talking event with the switch's call information.
 */
class LucentTermConnTalkingEvent extends TermConnTalkingEvent
    implements LucentCallInfo
{
    LucentTermConnTalkingEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
