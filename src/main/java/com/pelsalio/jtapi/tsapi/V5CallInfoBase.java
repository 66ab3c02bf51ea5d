package com.pelsalio.jtapi.tsapi;

/**
 * Connection alerting event with the switch's call information.
 */
class V5CallInfoBase extends ConnAlertingEvent
    implements LucentCallInfo
{
    V5CallInfoBase(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
