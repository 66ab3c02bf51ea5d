/*
 * Call-control connection-failed event with ID 207 that passes its call, four party devices,
 * status, cause and private data unchanged to BaseCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnFailedEv;

class ConnFailedEventImpl 
     extends BaseCallInfo
     implements CallCtlConnFailedEv, ITsapiCallInfo {
    /**
     * MergeReplyHandler also uses 207 as the event ID it passes to observers for its type 90 and
     * 12 replies.
     */
    public final int getID() { return 207; }
    ConnFailedEventImpl(TsapiConnectionCore call, TsapiDevice otherAddr, TsapiDevice origAddr,
		     TsapiDevice otherTerm, TsapiDevice origTerm, int status, int cause, Object privateData) {
	super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
    }
}
