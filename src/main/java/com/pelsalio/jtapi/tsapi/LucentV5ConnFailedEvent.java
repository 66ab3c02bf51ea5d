/*
 * Failed connection event that adds the LucentV5CallInfo interface to LucentConnFailedEvent; state
 * and getters are inherited, and every constructor argument is forwarded unchanged.
 */
package com.pelsalio.jtapi.tsapi;

final class LucentV5ConnFailedEvent extends LucentConnFailedEvent implements LucentV5CallInfo {

    LucentV5ConnFailedEvent(TsapiConnectionCore callbase, TsapiDevice callobject, TsapiDevice callobject1, TsapiDevice callobject2,
                      TsapiDevice callobject3, int i, int j, Object obj)
    {
        super(callbase, callobject, callobject1, callobject2, callobject3, i, j, obj);
    }

}
