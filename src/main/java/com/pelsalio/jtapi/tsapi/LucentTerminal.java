package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;

public interface LucentTerminal extends ITsapiTerminal {
    /**
     * Adds an agent at address for acdAddress with the given mode, state, id and password.
     */
    Agent addAgent(LucentAddress address, ACDAddress acdAddress, int mode, int state, String agentId, String agentPswd)
        throws TsapiInvalidArgumentException, TsapiInvalidStateException;

    /**
     * Returns the directory name of this terminal.
     *
     * @return the directory name
     */
    String getDirectoryName();
}
