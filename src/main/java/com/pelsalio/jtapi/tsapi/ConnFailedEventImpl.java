package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnFailedEv;

class ConnFailedEventImpl 
     extends BaseCallInfo
     implements CallCtlConnFailedEv, ITsapiCallInfo {
    /**
     * Event ID 207. Arguments run other then originating, for addresses and terminals alike.
     */
    public final int getID() { return 207; }
    ConnFailedEventImpl(CallBase2 call, CallObject otherAddr, CallObject origAddr,
		     CallObject otherTerm, CallObject origTerm, int status, int cause, Object privateData) {
	super(call, otherAddr, origAddr, otherTerm, origTerm, status, cause, privateData);
    }
}
