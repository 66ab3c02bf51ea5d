/*
 * A provider in-service event whose ID is the JTAPI ProvInServiceEv constant. The constructor
 * passes its arguments unchanged to ProviderEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ProvInServiceEv;

final class ProvInServiceEvent extends ProviderEventBase
	implements ProvInServiceEv
{

	public int getID()
	{
		return javax.telephony.events.ProvInServiceEv.ID;
	}

	ProvInServiceEvent(ProviderImpl pub, int i, int j, Object obj) {
		super(pub, i, j, obj);
	}
}
