package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrLoggedOnEv;

/**
 * Reports that an agent logged on at an ACD address.
 */
final class AddressLoggedOnEvent extends ACDAddressEventBase
    implements ACDAddrLoggedOnEv
{
    public int getID()
    {
        return ACDAddrLoggedOnEv.ID;
    }

    AddressLoggedOnEvent(TsapiDevice o, TsapiAgent agent, int cause, int metaCode, Object privateData)
    {
        super(o, agent, cause, metaCode, privateData);
    }
}
