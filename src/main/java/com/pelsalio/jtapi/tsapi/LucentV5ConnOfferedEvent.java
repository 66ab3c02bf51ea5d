/*
 * Final and stateless. Its eight constructor arguments pass unchanged through
 * LucentConnOfferedEvent to CallOfferedEvent, so the event is both LucentCallInfo and
 * LucentV5CallInfo.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection offered event with the V5 call information.
 */
final class LucentV5ConnOfferedEvent extends LucentConnOfferedEvent
    implements LucentV5CallInfo
{
    LucentV5ConnOfferedEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
