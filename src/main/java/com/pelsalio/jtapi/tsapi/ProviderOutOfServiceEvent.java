/*
 * Provider event for ProvOutOfServiceEv that reports ID 113 and passes every constructor argument
 * to ProviderEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ProvOutOfServiceEv;

final class ProviderOutOfServiceEvent extends ProviderEventBase implements ProvOutOfServiceEv
{

    public int getID()
    {
        return 113;
    }

    ProviderOutOfServiceEvent(ProviderImpl providerimpl, int i, int j, Object obj)
    {
        super(providerimpl, i, j, obj);
    }
}
