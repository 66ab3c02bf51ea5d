package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermWorkReadyEv;

final class AgentTermWorkReadyEventImpl extends AgentTermEventBase
implements AgentTermWorkReadyEv {

  /**
   * Identify the type of event.
   *
   * @return the event ID.
   */
  public int getID() {
    // Fixed event ID 315.
    return 315;
  }

  AgentTermWorkReadyEventImpl(TsapiDevice callobject, TsapiAgent TA,
	int i, int j, Object obj)
    {
        // Every argument is passed to AgentTermEventBase unchanged.
        super(callobject, TA, i, j, obj);
    }

}
