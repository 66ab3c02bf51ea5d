/*
 * Call-control terminal-connection event for CallCtlTermConnUnknownEv and ITsapiCallInfo. getID is
 * final and fixed at 220, and the constructor forwards all eight arguments to
 * CallCtlTermConnEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnUnknownEv;

class TermConnUnknownEvent extends CallCtlTermConnEventBase
    implements CallCtlTermConnUnknownEv, ITsapiCallInfo
{

    public final int getID()
    {
        return 220;
    }

    TermConnUnknownEvent(TsapiConnectionCore callbase, TsapiDevice first, TsapiDevice second, TsapiDevice third, TsapiDevice fourth,
            int i, int j, Object obj)
    {
        super(callbase, first, second, third, fourth, i, j, obj);
    }
}
