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

  TrunkValidEvent(TsapiTrunk regentry, TsapiDevice callobject,
	TsapiDevice callobject1, TsapiDevice callobject2,
	TsapiDevice callobject3, int i, int j, Object obj)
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
