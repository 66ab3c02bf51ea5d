package com.pelsalio.jtapi.tsapi;

/**
 * Connection unknown event with the V5 call information.
 */
final class DisconnectedCallInfo extends CallInfoBase
    implements LucentV5CallInfo
{
    DisconnectedCallInfo(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
