/*
 * Final and stateless. It calls the protected constructor of LucentTermConnBridgedEvent, which
 * forwards the eight arguments unchanged to CallCtlTermConnBridgedEventImpl, and it adds the
 * LucentV5CallInfo type on top.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection bridged event with the V5 call information.
 */
final class LucentV5TermConnBridgedEvent extends LucentTermConnBridgedEvent
    implements LucentV5CallInfo
{
    LucentV5TermConnBridgedEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
