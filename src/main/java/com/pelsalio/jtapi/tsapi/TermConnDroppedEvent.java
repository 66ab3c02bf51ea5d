/*
 * Carries a terminal-connection drop: getID gives TermConnDroppedEv.ID, and the connection, cause,
 * meta code and private data go unchanged to TerminalConnectionEvent.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermConnDroppedEv;

/**
 * Core terminal connection dropped event.
 */
final class TermConnDroppedEvent extends TerminalConnectionEvent
    implements TermConnDroppedEv
{
    public int getID()
    {
        return TermConnDroppedEv.ID;
    }

    TermConnDroppedEvent(TsapiConnectionCore call, int cause, int metaCode, Object privateData)
    {
        super(call, cause, metaCode, privateData);
    }
}
