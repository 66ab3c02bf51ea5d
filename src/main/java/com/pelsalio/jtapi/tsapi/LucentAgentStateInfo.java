package com.pelsalio.jtapi.tsapi;

/**
 * Holds the state and work mode of an agent.
 */

public class LucentAgentStateInfo {

    /**
     * Public fields, first assigned in the constructor.
     */
    public int state;
    public int workMode;

    /**
     * Package-private, so only this package creates instances.
     */
    LucentAgentStateInfo(int ast, int wm) {
	state = ast;
	workMode = wm;
    }
}
