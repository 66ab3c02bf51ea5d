/*
 * Call-control event for a connection in an unknown state, built by passing the call, both legs'
 * local and remote devices, the event type, sender id and source straight to BaseCallInfo; getID
 * always returns 213.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnUnknownEv;

/**
 * CSTA version of CallCtlConnUnknownEv.
 */
class CallCtlConnUnknownEventImpl extends BaseCallInfo 
    implements CallCtlConnUnknownEv, ITsapiCallInfo
{

    public final int getID() {
	return 213;
    }
    
    //////////////////////////// INTERNAL  ////////////////////////////////

    CallCtlConnUnknownEventImpl(TsapiConnectionCore call, TsapiDevice localLegA, TsapiDevice remoteLegA,
				TsapiDevice localLegB, TsapiDevice remoteLegB, int eType, int sendid, Object evtSrc) 
    {
	super(call, localLegA, remoteLegA, localLegB, remoteLegB, eType, sendid, evtSrc);
    }
}
