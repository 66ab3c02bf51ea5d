package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.callcontrol.CallControlForwarding;
import javax.telephony.callcontrol.events.CallCtlAddrForwardEv;

/**
 * Reports the forwarding instructions of an address, as the device held them when the event was
 * built.
 */
final class AddressForwardEvent extends AddressEventBase
    implements CallCtlAddrForwardEv
{
    CallControlForwarding[] forwarding;

    public CallControlForwarding[] getForwarding()
    {
        return forwarding;
    }

    public int getID()
    {
        return CallCtlAddrForwardEv.ID;
    }

    AddressForwardEvent(TsapiDevice o, int cause, int metaCode, Object privateData)
    {
        super(o, cause, metaCode, privateData, 1);
        forwarding = toForwarding(o.forwarding);
    }

    /**
     * Turns the switch's forwarding entries into JTAPI forwarding instructions. Only entries that
     * are on are kept; the forwarding types are 0 immediate, 1 busy, 2 no answer, 3/4 busy for
     * internal/external calls and 5/6 no answer for internal/external calls. A null list gives an
     * empty array.
     */
    static CallControlForwarding[] toForwarding(ShortStringMessage2[] entries)
    {
        Vector list = new Vector();
        for (int i = 0; entries != null && i < entries.length; i++) {
            ShortStringMessage2 entry = entries[i];
            if (entry == null || !entry.forwardingOn)
                continue;
            switch (entry.forwardingType) {
            case 0:
                list.addElement(new CallControlForwarding(entry.forwardDN));
                break;
            case 1:
                list.addElement(new CallControlForwarding(entry.forwardDN, CallControlForwarding.FORWARD_ON_BUSY));
                break;
            case 2:
                list.addElement(new CallControlForwarding(entry.forwardDN, CallControlForwarding.FORWARD_ON_NOANSWER));
                break;
            case 3:
                list.addElement(new CallControlForwarding(entry.forwardDN, CallControlForwarding.FORWARD_ON_BUSY, true));
                break;
            case 4:
                list.addElement(new CallControlForwarding(entry.forwardDN, CallControlForwarding.FORWARD_ON_BUSY, false));
                break;
            case 5:
                list.addElement(new CallControlForwarding(entry.forwardDN, CallControlForwarding.FORWARD_ON_NOANSWER, true));
                break;
            case 6:
                list.addElement(new CallControlForwarding(entry.forwardDN, CallControlForwarding.FORWARD_ON_NOANSWER, false));
                break;
            default:
                break;
            }
        }
        CallControlForwarding[] result = new CallControlForwarding[list.size()];
        list.copyInto(result);
        return result;
    }
}
