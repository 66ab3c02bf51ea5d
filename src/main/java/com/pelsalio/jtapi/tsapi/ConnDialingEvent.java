/*
 * Builds the call-control dialing event: every party, cause, meta code and private data argument
 * goes unchanged to BaseCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnDialingEv;

/**
 * Call-control connection dialing event.
 */
class ConnDialingEvent extends BaseCallInfo
    implements CallCtlConnDialingEv, ITsapiCallInfo
{
    /**
     * Final, so a subclass cannot report an event id other than the dialing one.
     */
    public final int getID()
    {
        return CallCtlConnDialingEv.ID;
    }

    ConnDialingEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
