package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnRingingEv;

class TermConnRingingEvent extends CallCtlTermConnEventBase implements
        CallCtlTermConnRingingEv, ITsapiCallInfo {

    /**
     * final, so subclasses cannot change the ID; every instance reports 218.
     */
    public final int getID() {
        return 218;
    }

    TermConnRingingEvent(CallBase2 call, CallObject call1,
        CallObject call2, CallObject call3, CallObject call4, int i, int j,
        Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
