/*
 * Declares no fields or methods of its own. The constructor hands all eight arguments, in order,
 * to ConnAlertingEvent, and the class only adds the LucentCallInfo type to that event.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection alerting event with the switch's call information.
 */
class LucentConnAlertingEvent extends ConnAlertingEvent
    implements LucentCallInfo
{
    LucentConnAlertingEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
