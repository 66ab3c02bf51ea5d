package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnQueuedEv;

/**
 * Call-control connection queued event; it carries the number of calls queued at the device when
 * the event was built.
 */
class ConnQueuedEventImpl extends BaseCallInfo
    implements CallCtlConnQueuedEv, ITsapiCallInfo
{
    int numberQueued;

    public final int getNumberInQueue()
    {
        return numberQueued;
    }

    public final int getID()
    {
        return CallCtlConnQueuedEv.ID;
    }

    ConnQueuedEventImpl(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int numberQueued, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
        this.numberQueued = numberQueued;
    }
}
