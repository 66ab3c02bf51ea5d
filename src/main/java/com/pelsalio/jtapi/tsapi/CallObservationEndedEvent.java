package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.CallObservationEndedEv;

/**
 * Tells a call observer that observation has ended. The ended object is the call, or the address
 * (endFlag true) or terminal (endFlag false) through which the call was observed.
 */
final class CallObservationEndedEvent extends CallEventBase
    implements CallObservationEndedEv
{
    Object endedObject;

    public int getID()
    {
        return CallObservationEndedEv.ID;
    }

    public Object getEndedObject()
    {
        return endedObject;
    }

    CallObservationEndedEvent(CallHandle callHandle, Object target, boolean endFlag, int cause, Object privateData)
    {
        super(callHandle, cause, 136, privateData);
        endedObject = ObjectWrapper.wrap(target, endFlag);
    }
}
