package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ProvShutdownEv;

final class ProviderShutdownEvent2 extends ProviderEventBase
    implements ProvShutdownEv
{

    /**
     * Listeners tell this event apart by ID 114.
     */
    public int getID()
    {
        return 114;
    }

    ProviderShutdownEvent2(ProviderImpl providerimpl, int i, int j, Object obj)
    {
        super(providerimpl, i, j, obj);
    }
}
