/*
 * A provider observation-ended event. The constructor fixes the third base argument at 136, and
 * getID returns the JTAPI ProvObservationEndedEv constant.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ProvObservationEndedEv;

final class ProvObservationEndedEvent extends ProviderEventBase
	implements ProvObservationEndedEv
{

	ProvObservationEndedEvent(ProviderImpl pub, int i, Object obj) {
		super(pub, i, 136, obj);
	}

	public int getID()
	{
	        return javax.telephony.events.ProvObservationEndedEv.ID;
	}

}
