/*
 * Private-data call event with ID 601 that passes its call, cause, old state and private data to
 * CallEventBase, together with a fixed 5.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.events.PrivateCallEv;

final class PrivateCallEventImpl 
    extends CallEventBase
     implements PrivateCallEv {

    public int getID() { return 601; }

    PrivateCallEventImpl(CallHandle call, int cause, int oldState, Object privateData) {
	super(call, cause, oldState, privateData, 5);
    }
}
