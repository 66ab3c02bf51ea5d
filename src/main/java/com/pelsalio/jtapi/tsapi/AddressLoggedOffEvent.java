package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrLoggedOffEv;

/**
 * Reports that an agent logged off from an ACD address.
 */
final class AddressLoggedOffEvent extends ACDAddressEventBase
    implements ACDAddrLoggedOffEv
{
    public int getID()
    {
        return ACDAddrLoggedOffEv.ID;
    }

    AddressLoggedOffEvent(TsapiDevice o, TsapiAgent agent, int cause, int metaCode, Object privateData)
    {
        super(o, agent, cause, metaCode, privateData);
    }
}
