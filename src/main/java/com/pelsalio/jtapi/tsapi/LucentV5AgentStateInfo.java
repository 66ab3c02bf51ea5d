/*
 * Agent state info that adds a reason code to state and work mode.
 */
package com.pelsalio.jtapi.tsapi;

public final class LucentV5AgentStateInfo extends LucentAgentStateInfo {

    public int reasonCode;

    LucentV5AgentStateInfo(int ast, int wm, int rc) {
        super(ast, wm);
        reasonCode = rc;
    }
}
