package com.pelsalio.jtapi.tsapi;

/**
 * Adds no state; call-offered events also expose LucentCallInfo.
 */
class LucentConnOfferedEvent extends CallOfferedEvent
	implements LucentCallInfo
{
	LucentConnOfferedEvent(CallBase2 cbd, CallObject co1, CallObject co2, CallObject co3, CallObject co4, int i, int j, Object obj) {
        super(cbd, co1, co2, co3, co4, i, j, obj);
    }
}
