package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnAlertingEv;

class ConnAlertingEvent extends BaseCallInfo implements
        CallCtlConnAlertingEv, ITsapiCallInfo {

    /**
     * final, so subclasses keep ID 203; the constructor only forwards its arguments.
     */
    public final int getID() {
        return 203;
    }

    ConnAlertingEvent(CallBase2 call, CallObject call1,
        CallObject call2, CallObject call3, CallObject call4, int i, int j,
        Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
