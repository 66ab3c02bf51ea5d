/*
 * Final and stateless. Its eight constructor arguments pass unchanged through
 * LucentConnNetworkAlertingEvent to NetworkAlertingEvent, so the event is both LucentCallInfo and
 * LucentV5CallInfo at once.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection network alerting event with the V5 call information.
 */
final class LucentV5ConnNetworkAlertingEvent extends LucentConnNetworkAlertingEvent
    implements LucentV5CallInfo
{
    LucentV5ConnNetworkAlertingEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
