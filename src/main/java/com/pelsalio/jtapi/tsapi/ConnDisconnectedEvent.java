/*
 * A call-control event reporting that a connection was disconnected; getID returns 205 and the
 * constructor passes every argument unchanged to BaseCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnDisconnectedEv;

class ConnDisconnectedEvent extends BaseCallInfo
    implements CallCtlConnDisconnectedEv, ITsapiCallInfo
{
    public final int getID()
    {
        return 205;
    }

    ConnDisconnectedEvent(TsapiConnectionCore callbase, TsapiDevice callobject, TsapiDevice callobject1, TsapiDevice callobject2, TsapiDevice callobject3, int i, int j, Object obj)
    {
        super(callbase, callobject, callobject1, callobject2, callobject3, i, j, obj);
    }
}
