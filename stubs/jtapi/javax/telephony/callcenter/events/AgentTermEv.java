// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.callcenter.Agent;
import javax.telephony.events.TermEv;

public interface AgentTermEv extends CallCentEv, TermEv {
    Agent getAgent();
}
