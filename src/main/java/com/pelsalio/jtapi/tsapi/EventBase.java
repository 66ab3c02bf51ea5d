package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.Ev;

/**
 * Root of every event handed to observers: the cause and meta code, the private data, the event
 * package that decides which observers get the event, and whether it opens a new meta event.
 */
abstract class EventBase implements Ev
{
    int cause;
    int metaCode;
    Object privateData;
    // 0 core, 1 call control, 2 call center, 3 media, 4 phone, 5 private
    int eventPackage;
    // set by the dispatcher on the first event of each batch
    boolean batchStart;

    public int getCause()
    {
        return cause;
    }

    public int getMetaCode()
    {
        return metaCode;
    }

    public boolean isNewMetaEvent()
    {
        return batchStart;
    }

    public abstract int getID();

    /**
     * The causes of all event packages share one numbering, so the call-control and call-center
     * cause getters report the event's cause as it is.
     */
    public int getCallControlCause()
    {
        return cause;
    }

    public int getCallCenterCause()
    {
        return cause;
    }

    public Object getPrivateData()
    {
        return privateData;
    }

    EventBase(int cause, int metaCode, Object privateData, int eventPackage)
    {
        this.cause = cause;
        this.metaCode = metaCode;
        this.privateData = privateData;
        this.eventPackage = eventPackage;
    }
}
