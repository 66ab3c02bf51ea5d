package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.CallCentTrunkValidEv;

final class TrunkValidEvent extends TrunkEventBase
implements CallCentTrunkValidEv {

  /**
   * Identify the type of event.
   *
   * @return the event ID.
   */
  public int getID() {
    // Fixed event ID 317 for this trunk-valid event.
    return 317;
  }

  TrunkValidEvent(RegisteredEntry regentry, CallObject callobject,
	CallObject callobject1, CallObject callobject2,
	CallObject callobject3, int i, int j, Object obj)
    {
        // Every argument is passed to TrunkEventBase unchanged.
        super(regentry,
		callobject,
		callobject1,
		callobject2,
		callobject3,
		i,
		j,
		obj);
    }

}
