package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlAddrDoNotDisturbEv;

/**
 * Reports the do-not-disturb state of an address, as the device held it when the event was built.
 */
final class AddressDoNotDisturbEvent extends AddressEventBase
    implements CallCtlAddrDoNotDisturbEv
{
    boolean doNotDisturbState;

    public boolean getDoNotDisturbState()
    {
        return doNotDisturbState;
    }

    public int getID()
    {
        return CallCtlAddrDoNotDisturbEv.ID;
    }

    AddressDoNotDisturbEvent(TsapiDevice o, int cause, int metaCode, Object privateData)
    {
        super(o, cause, metaCode, privateData, 1);
        doNotDisturbState = o.doNotDisturb;
    }
}
