/*
 * Reports the creation of a terminal connection; the constructor passes the connection core,
 * cause, meta code and private data to TerminalConnectionEvent unchanged.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermConnCreatedEv;

/**
 * Core terminal connection created event.
 */
final class TerminalConnectionCreatedEvent extends TerminalConnectionEvent
    implements TermConnCreatedEv
{
    public int getID()
    {
        return TermConnCreatedEv.ID;
    }

    TerminalConnectionCreatedEvent(TsapiConnectionCore call, int cause, int metaCode, Object privateData)
    {
        super(call, cause, metaCode, privateData);
    }
}
