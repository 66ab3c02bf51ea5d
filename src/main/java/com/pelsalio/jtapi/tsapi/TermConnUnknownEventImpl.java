/*
 * Terminal-connection event with ID 120 that forwards its call, cause, old state and private data
 * unchanged to TerminalConnectionEvent.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermConnUnknownEv;

final class TermConnUnknownEventImpl 
    extends TerminalConnectionEvent
     implements TermConnUnknownEv
{
    public int getID() {
	return 120;
    }

    TermConnUnknownEventImpl(TsapiConnectionCore call, int cause, int oldState, Object privateData) {
	super(call, cause, oldState, privateData);
    }
}
