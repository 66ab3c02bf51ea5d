/*
 * Final and stateless. The eight constructor arguments pass unchanged through
 * LucentConnDialingEvent to ConnDialingEvent, so the event carries both the LucentCallInfo and
 * LucentV5CallInfo types.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection dialing event with the V5 call information.
 */
final class LucentV5ConnDialingEvent extends LucentConnDialingEvent
    implements LucentV5CallInfo
{
    LucentV5ConnDialingEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
