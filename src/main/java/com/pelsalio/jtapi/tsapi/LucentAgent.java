package com.pelsalio.jtapi.tsapi;

/**
 * The MODE_ values are meant for the mode argument of setState. getStateInfo returns state and
 * work mode together.
 */
public interface LucentAgent extends ITsapiAgent {

    /**
     *
     * Used with setState() indicates the acd call mode for an agent.
     */
     static final int MODE_NONE = 0;


    /**
     *
     * Used with setState() indicates the acd call mode for an agent.
     */
    static final int MODE_AUTO_IN = 1;


    /**
     *
     * Used with setState() indicates the acd call mode for an agent.
     */
    static final int MODE_MANUAL_IN = 2;

     void setState(int state, int mode) throws TsapiInvalidArgumentException, TsapiInvalidStateException;

    LucentAgentStateInfo getStateInfo();

}
