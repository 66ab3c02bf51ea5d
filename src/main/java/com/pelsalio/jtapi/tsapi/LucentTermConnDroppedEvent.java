/*
 * Adds no fields or methods. The constructor passes all eight arguments unchanged to
 * TermConnDroppedEventImpl, and LucentV5TermConnDroppedEvent extends this class the same way,
 * forwarding everything.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection dropped event with the switch's call information.
 */
class LucentTermConnDroppedEvent extends TermConnDroppedEventImpl
    implements LucentCallInfo
{
    LucentTermConnDroppedEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
