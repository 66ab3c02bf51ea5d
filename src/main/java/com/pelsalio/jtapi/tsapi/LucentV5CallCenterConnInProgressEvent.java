package com.pelsalio.jtapi.tsapi;

/**
 * Call center connection in-progress event with the V5 call information.
 */
final class LucentV5CallCenterConnInProgressEvent extends LucentCallCenterConnInProgressEvent
    implements LucentV5CallInfo
{
    LucentV5CallCenterConnInProgressEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
