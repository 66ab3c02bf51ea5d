/*
 * Established connection event with Lucent call information; the LucentCallInfo getters are
 * inherited from CallConnEstablishedEventImpl, and no state is added.
 */
package com.pelsalio.jtapi.tsapi;

class LucentConnEstablishedEvent extends CallConnEstablishedEventImpl implements
        LucentCallInfo {

    LucentConnEstablishedEvent(TsapiConnectionCore call, TsapiDevice call1, TsapiDevice call2,
        TsapiDevice call3, TsapiDevice call4, int i, int j, Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
