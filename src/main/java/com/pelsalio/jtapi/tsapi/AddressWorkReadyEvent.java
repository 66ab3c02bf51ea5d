/*
 * ACD address event for an agent changing to work-ready; AddressEventDispatcher builds it for
 * holder id 44.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrWorkReadyEv;

final class AddressWorkReadyEvent extends ACDAddressEventBase implements
        ACDAddrWorkReadyEv {

    public int getID() {
        return 307;
    }

    AddressWorkReadyEvent(TsapiDevice obj, TsapiAgent agent, int i, int j,
        Object obj1) {
        super(obj, agent, i, j, obj1);
    }
}
