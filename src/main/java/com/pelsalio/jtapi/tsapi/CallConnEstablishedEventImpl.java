/*
 * Marks a connection that has become established as a call-control event. The constructor forwards
 * its arguments unchanged to BaseCallInfo, and getID returns the interface's fixed ID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnEstablishedEv;

/**
 * Call-control connection established event.
 */
class CallConnEstablishedEventImpl extends BaseCallInfo
    implements CallCtlConnEstablishedEv, ITsapiCallInfo
{
    public final int getID()
    {
        return CallCtlConnEstablishedEv.ID;
    }

    CallConnEstablishedEventImpl(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        // No event package value is passed here, unlike the call center in-progress event, which
        // adds 2.
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
