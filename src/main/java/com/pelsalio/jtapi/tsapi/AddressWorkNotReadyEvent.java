package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrWorkNotReadyEv;

/**
 * Reports that an agent at an ACD address changed to the "work not ready" state.
 */
final class AddressWorkNotReadyEvent extends ACDAddressEventBase
    implements ACDAddrWorkNotReadyEv
{
    public int getID()
    {
        return ACDAddrWorkNotReadyEv.ID;
    }

    AddressWorkNotReadyEvent(TsapiDevice o, TsapiAgent agent, int cause, int metaCode, Object privateData)
    {
        super(o, agent, cause, metaCode, privateData);
    }
}
