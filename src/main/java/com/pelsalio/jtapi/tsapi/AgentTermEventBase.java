package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.Agent;

/**
 * Base of the agent terminal events, in the call center package (2); agent wraps the TsapiAgent
 * whose state changed and stays null when none is given.
 */
abstract class AgentTermEventBase extends AbstractTerminalEvent
{
    Agent agent;

    public final Agent getAgent()
    {
        return agent;
    }

    AgentTermEventBase(TsapiDevice device, TsapiAgent tsapiAgent, int cause, int metaCode, Object privateData)
    {
        super(device, cause, metaCode, privateData, 2);
        if (tsapiAgent != null)
            agent = (Agent)ObjectWrapper.wrap(tsapiAgent, true);
    }
}
