/*
 * Dialing connection event with Lucent call information; it adds no state and inherits the
 * LucentCallInfo getters from ConnDialingEvent.
 */
package com.pelsalio.jtapi.tsapi;

class LucentConnDialingEvent extends ConnDialingEvent
    implements LucentCallInfo
{

    LucentConnDialingEvent(TsapiConnectionCore callbase, TsapiDevice first, TsapiDevice second, TsapiDevice third, TsapiDevice fourth,
            int i, int j, Object obj)
    {
        super(callbase, first, second, third, fourth, i, j, obj);
    }
}
