package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.events.PrivateTermEv;

/**
 * Carries private data to a terminal observer, in the private package (5).
 */
final class PrivateTermEventImpl extends AbstractTerminalEvent
    implements PrivateTermEv
{
    public int getID()
    {
        return PrivateTermEv.ID;
    }

    PrivateTermEventImpl(TsapiDevice o, int cause, int metaCode, Object privateData)
    {
        super(o, cause, metaCode, privateData, 5);
    }
}
