/*
 * Carries a terminal-connection ringing change: getID gives TermConnRingingEv.ID, and the
 * connection, cause, meta code and private data go unchanged to TerminalConnectionEvent.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermConnRingingEv;

/**
 * Core terminal connection ringing event.
 */
final class TermConnRingingEventImpl extends TerminalConnectionEvent
    implements TermConnRingingEv
{
    public int getID()
    {
        return TermConnRingingEv.ID;
    }

    TermConnRingingEventImpl(TsapiConnectionCore call, int cause, int metaCode, Object privateData)
    {
        super(call, cause, metaCode, privateData);
    }
}
