package com.pelsalio.jtapi.tsapi;

/**
 * Connection queued event with the V5 call information.
 */
final class LucentV5ConnQueuedEvent extends LucentConnQueuedEvent
    implements LucentV5CallInfo
{
    LucentV5ConnQueuedEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int numberQueued, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, numberQueued, cause, metaCode, privateData);
    }
}
