package com.pelsalio.jtapi.tsapi;

/**
 * Adds LucentCallInfo to the base call-info event; all arguments pass straight through.
 */
class LucentConnDialingEvent extends ConnDialingEvent
    implements LucentCallInfo
{

    LucentConnDialingEvent(CallBase2 callbase, CallObject first, CallObject second, CallObject third, CallObject fourth,
            int i, int j, Object obj)
    {
        super(callbase, first, second, third, fourth, i, j, obj);
    }
}
