package com.pelsalio.jtapi.tsapi;

/**
 * Adds LucentCallInfo to the base call-info event; all arguments pass straight through.
 */
class CallInfoEvent2 extends ConnDialingEvent
    implements LucentCallInfo
{

    CallInfoEvent2(CallBase2 callbase, CallObject first, CallObject second, CallObject third, CallObject fourth,
            int i, int j, Object obj)
    {
        super(callbase, first, second, third, fourth, i, j, obj);
    }
}
