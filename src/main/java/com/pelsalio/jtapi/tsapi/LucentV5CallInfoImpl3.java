package com.pelsalio.jtapi.tsapi;

/**
 * Connection queued event with the V5 call information.
 */
final class LucentV5CallInfoImpl3 extends ExtendedCallEvent
    implements LucentV5CallInfo
{
    LucentV5CallInfoImpl3(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int numberQueued, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, numberQueued, cause, metaCode, privateData);
    }
}
