/*
 * Marks a connection that is in progress as a call center event. The constructor passes the call,
 * the four parties, cause, meta code and private data to BaseCallInfo. getID returns the
 * interface's fixed ID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.CallCentConnInProgressEv;

/**
 * Call center connection in-progress event, in the call center package (2).
 */
class CallCenterConnInProgressEvent extends BaseCallInfo
    implements CallCentConnInProgressEv, ITsapiCallInfo
{
    public final int getID()
    {
        return CallCentConnInProgressEv.ID;
    }

    CallCenterConnInProgressEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        // The trailing 2 is the event package; the established-event class uses the overload
        // without it.
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData, 2);
    }
}
