package com.pelsalio.jtapi.tsapi;

/**
 * Connection unknown event with the V5 call information.
 */
final class LucentV5ConnUnknownEvent extends LucentConnUnknownEvent
    implements LucentV5CallInfo
{
    LucentV5ConnUnknownEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
