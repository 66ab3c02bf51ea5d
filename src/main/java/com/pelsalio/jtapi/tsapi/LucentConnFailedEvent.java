/*
 * Holds no state of its own. The constructor passes its eight arguments unchanged to
 * ConnFailedEventImpl, and the class only adds the LucentCallInfo type to that failed event.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Connection failed event with the switch's call information.
 */
class LucentConnFailedEvent extends ConnFailedEventImpl
    implements LucentCallInfo
{
    LucentConnFailedEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
