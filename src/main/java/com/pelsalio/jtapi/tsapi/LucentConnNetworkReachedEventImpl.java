package com.pelsalio.jtapi.tsapi;

class LucentConnNetworkReachedEventImpl extends NetworkReachedEventImpl implements
        LucentConnNetworkReachedEvent, LucentCallInfo {

    /**
     * Adds only the Lucent interfaces; arguments pass unchanged to super.
     */
    LucentConnNetworkReachedEventImpl(CallBase2 call, CallObject call1,
        CallObject call2, CallObject call3, CallObject call4, int i, int j,
        Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
