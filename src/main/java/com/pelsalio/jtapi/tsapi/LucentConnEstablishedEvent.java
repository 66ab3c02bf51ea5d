package com.pelsalio.jtapi.tsapi;

class LucentConnEstablishedEvent extends CallConnEstablishedEventImpl implements
        LucentCallInfo {

    /**
     * Adds only LucentCallInfo; all arguments pass unchanged to super.
     */
    LucentConnEstablishedEvent(CallBase2 call, CallObject call1, CallObject call2,
        CallObject call3, CallObject call4, int i, int j, Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
