/*
 * Defines the event reported when a connection enters the connected state. The constructor passes
 * the connection core, tag, cause and source object to ConnectionEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnConnectedEv;

final class ConnectionConnectedEventImpl extends ConnectionEventBase implements ConnConnectedEv {
	public int getID() {
		return ConnConnectedEv.ID;
	}
	ConnectionConnectedEventImpl(TsapiConnectionCore callBase2, int tag, int cause, Object callingObject) {
		super(callBase2, tag, cause, callingObject);
	}
}
