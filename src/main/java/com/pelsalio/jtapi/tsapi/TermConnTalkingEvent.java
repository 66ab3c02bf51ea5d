/*
 * Passes the connection, the calling address and terminal, the called and last redirected
 * addresses, the cause, the meta code and the private data unchanged to CallCtlTermConnEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnTalkingEv;

/**
 * Call-control terminal connection talking event.
 */
class TermConnTalkingEvent extends CallCtlTermConnEventBase
    implements CallCtlTermConnTalkingEv, ITsapiCallInfo
{
    /**
     * Final, so subclasses of this open class still report the talking ID.
     */
    public final int getID()
    {
        return CallCtlTermConnTalkingEv.ID;
    }

    TermConnTalkingEvent(TsapiConnectionCore call, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(call, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
