/*
 * Announces a provider shutdown to provider observers as a JTAPI ProvShutdownEv, adding only its
 * ID to ProviderEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ProvShutdownEv;

final class ProvShutdownEvent extends ProviderEventBase
    implements ProvShutdownEv
{

    /**
     * Listeners tell this event apart by ID 114.
     */
    public int getID()
    {
        return 114;
    }

    ProvShutdownEvent(ProviderImpl providerimpl, int i, int j, Object obj)
    {
        // Unlike PrivateProvEvent, this uses the four-argument base constructor, which passes no
        // package number.
        super(providerimpl, i, j, obj);
    }
}
