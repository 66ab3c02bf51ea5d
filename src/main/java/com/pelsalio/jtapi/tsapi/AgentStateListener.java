/*
 * Receives the switch's reply to an agent state query and applies it to one TsapiAgent through
 * changeState, passing null events so the agent delivers them itself. Replies that are null, or
 * whose data is not a ShortMessage4, are ignored.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.Agent;

final class AgentStateListener
  implements EventHandler
{
  TsapiAgent agent;

  AgentStateListener(TsapiAgent agent)
  {
    this.agent = agent;
  }

  public void handleEvent(EventMessage event)
  {
    if ((event == null) || (!(event.data instanceof ShortMessage4)))
      return;

    int reportedState = ((ShortMessage4)event.data).flags;
    int stateDetail = LucentAgent.MODE_NONE;
    int cause = 0;
    boolean minorIsZero = false;
    // Private data that is a VersionInfo supplies the work mode from major (3 gives MODE_AUTO_IN,
    // 4 gives MODE_MANUAL_IN, any other value keeps MODE_NONE), and when it is also an
    // IntResultMessage it supplies the cause.
    if ((event.privateData instanceof VersionInfo)) {
      short workMode = ((VersionInfo)event.privateData).major;
      if (workMode == 3)
        stateDetail = LucentAgent.MODE_AUTO_IN;
      else if (workMode == 4)
        stateDetail = LucentAgent.MODE_MANUAL_IN;

      if (((VersionInfo)event.privateData).minor == 0)
        minorIsZero = true;

      if ((event.privateData instanceof IntResultMessage)) {
        cause = ((IntResultMessage)event.privateData).value;
      }
    }

    // A zero minor forces BUSY whatever flags says. For example, flags 2 with major 3 and minor 0
    // gives BUSY with MODE_AUTO_IN, while minor 1 gives READY with MODE_AUTO_IN.
    if (minorIsZero) {
      this.agent.changeState(Agent.BUSY, stateDetail, cause, null);
      return;
    }

    // map the reported agent state onto the internal state codes
    switch (reportedState) {
      case 0:
        this.agent.changeState(Agent.NOT_READY, stateDetail, cause, null);
        break;
      case 1:
        this.agent.changeState(Agent.LOG_OUT, stateDetail, cause, null);
        break;
      case 2:
        this.agent.changeState(Agent.READY, stateDetail, cause, null);
        break;
      case 3:
        this.agent.changeState(Agent.WORK_NOT_READY, stateDetail, cause, null);
        break;
      case 4:
        this.agent.changeState(Agent.WORK_READY, stateDetail, cause, null);
        break;
      default:
        this.agent.changeState(Agent.UNKNOWN, stateDetail, cause, null);
    }
  }
}
