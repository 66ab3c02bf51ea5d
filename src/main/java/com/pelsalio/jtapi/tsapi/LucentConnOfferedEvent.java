/*
 * Offered connection event with Lucent call information; its constructor only forwards to
 * CallOfferedEvent, which supplies the LucentCallInfo getters.
 */
package com.pelsalio.jtapi.tsapi;

class LucentConnOfferedEvent extends CallOfferedEvent
	implements LucentCallInfo
{
	LucentConnOfferedEvent(TsapiConnectionCore cbd, TsapiDevice co1, TsapiDevice co2, TsapiDevice co3, TsapiDevice co4, int i, int j, Object obj) {
        super(cbd, co1, co2, co3, co4, i, j, obj);
    }
}
