/*
 * Connection-created event that hands call, cause, state and source unchanged to
 * ConnectionEventBase and reports the fixed ID 106 through getID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnCreatedEv;

/**
 * CSTA version of ConnCreatedEv.
 */
final class ConnCreatedEventImpl extends ConnectionEventBase
    implements ConnCreatedEv
{
    public int getID() { return 106; }
    //////////////////////////// INTERNAL //////////////////////////////////

    ConnCreatedEventImpl(TsapiConnectionCore call, int cause, int state, Object source)
    {
	super(call, cause, state, source);
    }
}
