/*
 * Defines the event reported when an agent at an ACD address becomes ready. The constructor passes
 * the device, agent, tag, cause and source object to ACDAddressEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrReadyEv;

final class AddressReadyEventImpl extends ACDAddressEventBase implements ACDAddrReadyEv {
	public int getID() {
		return ACDAddrReadyEv.ID;
	}
	AddressReadyEventImpl(TsapiDevice call, TsapiAgent ta, int tag, int cause, Object callingObject) {
		super(call, ta, tag, cause, callingObject);
	}
}
