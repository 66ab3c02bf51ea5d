package com.pelsalio.jtapi.tsapi;

/**
 * Terminal connection held event with the V5 call information.
 */
final class LucentCallInfoEventA extends LucentConnInfoBase
    implements LucentV5CallInfo
{
    LucentCallInfoEventA(CallBase2 call, CallObject callingAddress, CallObject callingTerminal, CallObject calledAddress, CallObject lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
