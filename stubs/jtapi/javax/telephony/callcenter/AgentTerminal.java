// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.Address;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.Terminal;

public interface AgentTerminal extends Terminal {
    Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, String agentID,
        String password) throws InvalidArgumentException, InvalidStateException;
    void removeAgent(Agent agent) throws InvalidArgumentException, InvalidStateException;
    Agent[] getAgents();
}
