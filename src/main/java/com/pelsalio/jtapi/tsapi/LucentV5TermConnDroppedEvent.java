/*
 * Dropped terminal connection event that adds the LucentV5CallInfo interface to
 * LucentTermConnDroppedEvent; all arguments pass to it unchanged.
 */
package com.pelsalio.jtapi.tsapi;

final class LucentV5TermConnDroppedEvent extends LucentTermConnDroppedEvent implements LucentV5CallInfo {

    LucentV5TermConnDroppedEvent(TsapiConnectionCore call, TsapiDevice call1,
        TsapiDevice call2, TsapiDevice call3, TsapiDevice call4, int i, int j,
        Object obj) {
        super(call, call1, call2, call3, call4, i, j, obj);
    }
}
