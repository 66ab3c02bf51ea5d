/*
 * Terminal interface adding an addAgent overload that takes a reason code beside mode and state.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;

public interface LucentV5Terminal extends LucentTerminal {
    Agent addAgent(LucentAddress address, ACDAddress acdAddress, int mode, int reasonCode, int state, String agentId, String agentPswd)
        throws TsapiInvalidArgumentException, TsapiInvalidStateException;
}
