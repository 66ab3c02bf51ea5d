/*
 * Address event marking that observation of an address ended; it reports ID 100 and passes 136
 * with the cause to its base.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.AddrObservationEndedEv;

final class AddressObservationEndedEvent extends AddressEventBase
                    implements AddrObservationEndedEv
{
	public int getID()
			{ return 100; }

    AddressObservationEndedEvent(
                      TsapiDevice o, int cause, Object e)
    {
		super(o, cause, 136, e);
	}
}
