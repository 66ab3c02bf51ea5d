/*
 * Final and stateless. Its nine arguments, with an extra int after the four devices, pass
 * unchanged through LucentConnQueuedEvent to ConnQueuedEventImpl, and the class adds the
 * LucentV5CallInfo type.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection queued event with the V5 call information.
 */
final class LucentV5ConnQueuedEvent extends LucentConnQueuedEvent
    implements LucentV5CallInfo
{
    LucentV5ConnQueuedEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int numberQueued, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, numberQueued, cause, metaCode, privateData);
    }
}
