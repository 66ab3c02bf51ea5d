package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermObservationEndedEv;

/**
 * Tells a terminal observer that observation has ended.
 */
final class TermObservationEndedEventImpl extends AbstractTerminalEvent
    implements TermObservationEndedEv
{
    public int getID()
    {
        return TermObservationEndedEv.ID;
    }

    TermObservationEndedEventImpl(TsapiDevice o, int cause, Object privateData)
    {
        // always meta code 136, like the address and provider ended events
        super(o, cause, 136, privateData);
    }
}
