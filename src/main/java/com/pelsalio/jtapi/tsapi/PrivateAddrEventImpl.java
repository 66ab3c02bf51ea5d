/*
 * Private-data address event with the fixed ID 600; its constructor always passes 5 as the last
 * argument to AddressEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.events.PrivateAddrEv;

final class PrivateAddrEventImpl extends AddressEventBase
    implements PrivateAddrEv
{
    public int getID() { return 600; }

    PrivateAddrEventImpl(TsapiDevice call, int cause, int state, Object src)
    {
	super(call, cause, state, src, 5);
    }
}
