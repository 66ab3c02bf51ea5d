package com.pelsalio.jtapi.tsapi;

/**
 * Connection offered event with the V5 call information.
 */
final class LucentV5ConnOfferedEvent extends LucentConnOfferedEvent
    implements LucentV5CallInfo
{
    LucentV5ConnOfferedEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
