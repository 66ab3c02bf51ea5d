/*
 * Call-control ringing event for a terminal connection, with fixed id 218 held by a final getID;
 * the connection, four devices and three further values go to CallCtlTermConnEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnRingingEv;

class TermConnRingingEvent extends CallCtlTermConnEventBase implements
        CallCtlTermConnRingingEv, ITsapiCallInfo {

    public final int getID() {
        return 218;
    }

    TermConnRingingEvent(TsapiConnectionCore call, TsapiDevice call1,
        TsapiDevice call2, TsapiDevice call3, TsapiDevice call4, int i, int j,
        Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
