package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.CallInvalidEv;

final class CallInvalidEvent extends CallEventBase
implements CallInvalidEv {

  /**
   * Identify the type of event.
   *
   * @return the event ID.
   */
  public int getID()
  {
   // Fixed event ID 102.
   return 102;
  }
       
    CallInvalidEvent(CallHandle callhandle, int metaEventCause,
	int metaEventCode, Object source)
    {
        // Uses the four-argument base constructor, while DtmfEvent passes one more value.
        super(callhandle, metaEventCause, metaEventCode, source);
    }

}
