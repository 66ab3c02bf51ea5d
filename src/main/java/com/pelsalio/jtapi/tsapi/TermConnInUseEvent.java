/*
 * Call-control terminal-connection in-use event with ID 217 that hands its call, four device
 * arguments, status, cause and private data unchanged to CallCtlTermConnEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnInUseEv;

class TermConnInUseEvent
     extends CallCtlTermConnEventBase
     implements CallCtlTermConnInUseEv, ITsapiCallInfo 
{
    public final int getID() { return 217; }
    TermConnInUseEvent(TsapiConnectionCore call, TsapiDevice aep, TsapiDevice cep,
		      TsapiDevice addr, TsapiDevice term, int status, int cause,
		      Object privateData) {
	super(call, aep, cep, addr, term, status, cause, privateData);
    }
}
