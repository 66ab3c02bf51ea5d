package com.pelsalio.jtapi.tsapi;

/**
 * Connection alerting event with the switch's call information.
 */
class LucentConnAlertingEvent extends ConnAlertingEvent
    implements LucentCallInfo
{
    LucentConnAlertingEvent(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
