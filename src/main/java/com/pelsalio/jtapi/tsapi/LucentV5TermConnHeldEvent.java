/*
 * Final and stateless. Its eight constructor arguments pass unchanged through
 * LucentTermConnHeldEvent to TermConnHeldEvent, so the held event is both LucentCallInfo and
 * LucentV5CallInfo.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection held event with the V5 call information.
 */
final class LucentV5TermConnHeldEvent extends LucentTermConnHeldEvent
    implements LucentV5CallInfo
{
    LucentV5TermConnHeldEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
