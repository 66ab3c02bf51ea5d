/*
 * Holds no state of its own. The eight constructor arguments go unchanged to
 * CallCtlConnUnknownEventImpl, and the class only adds the LucentCallInfo type to that
 * unknown-connection event.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection unknown event with the switch's call information.
 */
class LucentConnUnknownEvent extends CallCtlConnUnknownEventImpl
    implements LucentCallInfo
{
    LucentConnUnknownEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
