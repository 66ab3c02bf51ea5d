package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnDisconnectedEv;

class ConnDisconnectedEvent extends BaseCallInfo
    implements CallCtlConnDisconnectedEv, ITsapiCallInfo
{
    /**
     * Fixed event ID 205. Because the method is final, subclasses cannot report another ID.
     */
    public final int getID()
    {
        return 205;
    }

    ConnDisconnectedEvent(CallBase2 callbase, CallObject callobject, CallObject callobject1, CallObject callobject2, CallObject callobject3, int i, int j, Object obj)
    {
        // Every argument is passed to BaseCallInfo unchanged.
        super(callbase, callobject, callobject1, callobject2, callobject3, i, j, obj);
    }
}
