/*
 * Core in-progress connection event; the constructor passes connection, cause, meta code and
 * private data to ConnectionEventBase, and getID returns the ConnInProgressEv id.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnInProgressEv;

/**
 * Core connection in-progress event.
 */
final class ConnInProgressEventImpl extends ConnectionEventBase
    implements ConnInProgressEv
{
    public int getID()
    {
        return ConnInProgressEv.ID;
    }

    ConnInProgressEventImpl(TsapiConnectionCore call, int cause, int metaCode, Object privateData)
    {
        super(call, cause, metaCode, privateData);
    }
}
