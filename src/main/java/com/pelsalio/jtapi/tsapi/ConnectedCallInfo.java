package com.pelsalio.jtapi.tsapi;

/**
 * Connection dialing event with the V5 call information.
 */
final class ConnectedCallInfo extends CallInfoEvent2
    implements LucentV5CallInfo
{
    ConnectedCallInfo(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
