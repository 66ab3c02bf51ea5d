/*
 * Queued connection event with Lucent call information; unlike its siblings the constructor takes
 * three ints, all forwarded unchanged to ConnQueuedEventImpl.
 */
package com.pelsalio.jtapi.tsapi;

class LucentConnQueuedEvent extends ConnQueuedEventImpl implements
        LucentCallInfo {

    LucentConnQueuedEvent(TsapiConnectionCore call, TsapiDevice call1,
        TsapiDevice call2, TsapiDevice call3, TsapiDevice call4, int i, int j,
        int k, Object obj) {
        super(call, call1, call2, call3, call4, i, j, k, obj);
    }
}
