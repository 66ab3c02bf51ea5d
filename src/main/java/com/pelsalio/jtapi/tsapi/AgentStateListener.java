package com.pelsalio.jtapi.tsapi;

final class AgentStateListener
  implements EventHandler
{
  TsapiAgent agent;

  AgentStateListener(TsapiAgent paramTsapiAgent)
  {
    this.agent = paramTsapiAgent;
  }

  public void handleEvent(EventMessage paramEventMessage)
  {
    // Null events and data of any other type change nothing.
    if ((paramEventMessage == null) || (!(paramEventMessage.data instanceof ShortMessage4)))
      return;

    int j = ((ShortMessage4)paramEventMessage.data).flags;
    int stateDetail = 0;
    int cause = 0;
    boolean minorIsZero = false;
    // Major 3 or 4 sets detail 1 or 2, and any other value leaves 0. The cause is read only when
    // the private data is also an IntResultMessage.
    if ((paramEventMessage.privateData instanceof VersionInfo)) {
      short s1 = ((VersionInfo)paramEventMessage.privateData).major;
      if (s1 == 3)
        stateDetail = 1;
      else if (s1 == 4)
        stateDetail = 2;

      if (((VersionInfo)paramEventMessage.privateData).minor == 0)
        minorIsZero = true;

      if ((paramEventMessage.privateData instanceof IntResultMessage)) {
        cause = ((IntResultMessage)paramEventMessage.privateData).value;
      }
    }

    // A minor value of 0 overrides the reported state with 7.
    if (minorIsZero) {
      this.agent.changeState(7, stateDetail, cause, null);
      return;
    }

    // map the reported agent state onto the internal state codes
    switch (j) {
      case 0:
        this.agent.changeState(3, stateDetail, cause, null);
        break;
      // Maps to state 2, so changeState unregisters the agent.
      case 1:
        this.agent.changeState(2, stateDetail, cause, null);
        break;
      case 2:
        this.agent.changeState(4, stateDetail, cause, null);
        break;
      case 3:
        this.agent.changeState(5, stateDetail, cause, null);
        break;
      case 4:
        this.agent.changeState(6, stateDetail, cause, null);
        break;
      // Unrecognised values set state 0, which produces no events.
      default:
        this.agent.changeState(0, stateDetail, cause, null);
    }
  }
}
