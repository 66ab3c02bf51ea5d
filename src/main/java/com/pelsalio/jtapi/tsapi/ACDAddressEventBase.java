package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.Agent;

/**
 * Base of the ACD address events; agent wraps the TsapiAgent whose state changed and stays null
 * when none is given.
 */
abstract class ACDAddressEventBase extends CallCenterAddressEventBase
{
    Agent agent;

    public final Agent getAgent()
    {
        return agent;
    }

    ACDAddressEventBase(TsapiDevice device, TsapiAgent tsapiAgent, int cause, int metaCode, Object privateData)
    {
        super(device, cause, metaCode, privateData);
        if (tsapiAgent != null)
            agent = (Agent)ObjectWrapper.wrap(tsapiAgent, true);
    }
}
