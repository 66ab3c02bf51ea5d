/*
 * Core unknown-connection event; it forwards connection, cause, meta code and private data to
 * ConnectionEventBase and reports the ConnUnknownEv id from getID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnUnknownEv;

/**
 * Core connection unknown event.
 */
final class ConnectionUnknownEvent extends ConnectionEventBase
    implements ConnUnknownEv
{
    public int getID()
    {
        return ConnUnknownEv.ID;
    }

    ConnectionUnknownEvent(TsapiConnectionCore call, int cause, int metaCode, Object privateData)
    {
        super(call, cause, metaCode, privateData);
    }
}
