/*
 * Call-control alerting event for a connection that reports fixed id 203 through a final getID and
 * hands the connection, four devices and remaining values to BaseCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnAlertingEv;

class ConnAlertingEvent extends BaseCallInfo implements
        CallCtlConnAlertingEv, ITsapiCallInfo {

    public final int getID() {
        return 203;
    }

    ConnAlertingEvent(TsapiConnectionCore call, TsapiDevice call1,
        TsapiDevice call2, TsapiDevice call3, TsapiDevice call4, int i, int j,
        Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
