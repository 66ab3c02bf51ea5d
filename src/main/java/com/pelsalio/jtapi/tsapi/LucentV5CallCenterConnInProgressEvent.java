/*
 * Adds no state. The eight constructor arguments pass unchanged to
 * LucentCallCenterConnInProgressEvent and on to its base, and since the class is final, it ends
 * this chain while adding the LucentV5CallInfo type.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Call center connection in-progress event with the V5 call information.
 */
final class LucentV5CallCenterConnInProgressEvent extends LucentCallCenterConnInProgressEvent
    implements LucentV5CallInfo
{
    LucentV5CallCenterConnInProgressEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
