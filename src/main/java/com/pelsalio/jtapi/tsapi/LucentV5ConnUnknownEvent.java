/*
 * Final and stateless. Its eight constructor arguments pass unchanged through
 * LucentConnUnknownEvent to CallCtlConnUnknownEventImpl, so the event is both LucentCallInfo and
 * LucentV5CallInfo.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection unknown event with the V5 call information.
 */
final class LucentV5ConnUnknownEvent extends LucentConnUnknownEvent
    implements LucentV5CallInfo
{
    LucentV5ConnUnknownEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
