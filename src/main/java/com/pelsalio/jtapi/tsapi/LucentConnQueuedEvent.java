package com.pelsalio.jtapi.tsapi;

class LucentConnQueuedEvent extends ConnQueuedEventImpl implements
        LucentCallInfo {

    /**
     * Adds only LucentCallInfo; all nine arguments pass unchanged to super.
     */
    LucentConnQueuedEvent(CallBase2 call, CallObject call1,
        CallObject call2, CallObject call3, CallObject call4, int i, int j,
        int k, Object obj) {
        super(call, call1, call2, call3, call4, i, j, k, obj);
    }
}
