package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.events.PrivateProvEv;

/**
 * Carries private data to a provider observer, in the private package (5).
 */
final class PrivateProvEvent extends ProviderEventBase
    implements PrivateProvEv
{
    public int getID()
    {
        return PrivateProvEv.ID;
    }

    PrivateProvEvent(ProviderImpl provider, int cause, int metaCode, Object privateData)
    {
        super(provider, cause, metaCode, privateData, 5);
    }
}
