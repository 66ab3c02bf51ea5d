package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnDialingEv;

/**
 * Call-control connection dialing event.
 */
class ConnDialingEvent extends BaseCallInfo
    implements CallCtlConnDialingEv, ITsapiCallInfo
{
    public final int getID()
    {
        return CallCtlConnDialingEv.ID;
    }

    ConnDialingEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
