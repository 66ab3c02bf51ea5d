/*
 * Adds no fields or methods. The constructor passes all eight arguments unchanged to
 * TermConnUnknownEvent, so the event differs from its base only by the added LucentCallInfo type.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection unknown event with the switch's call information.
 */
class LucentTermConnUnknownEvent extends TermConnUnknownEvent
    implements LucentCallInfo
{
    LucentTermConnUnknownEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
