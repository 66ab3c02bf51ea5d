package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlAddrMessageWaitingEv;

/**
 * Reports the message-waiting state of an address and its indicator bits, as the device held them
 * when the event was built.
 */
final class AddressMsgWaitingEvent extends AddressEventBase
    implements ITsapiAddressMsgWaitingEvent, LucentAddressMsgWaitingEvent
{
    int messageWaitingBits;

    /**
     * On when any indicator is set.
     */
    public boolean getMessageWaitingState()
    {
        return messageWaitingBits != 0;
    }

    public int getMessageWaitingBits()
    {
        return messageWaitingBits;
    }

    public int getID()
    {
        return CallCtlAddrMessageWaitingEv.ID;
    }

    AddressMsgWaitingEvent(TsapiDevice o, int cause, int metaCode, Object privateData)
    {
        super(o, cause, metaCode, privateData, 1);
        messageWaitingBits = o.messageWaiting;
    }
}
