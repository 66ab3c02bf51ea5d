/*
 * Not-ready event for an agent terminal that reports ID 311 and passes device, agent, id, cause
 * and token unchanged to AgentTermEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermNotReadyEv;

final class AgentTermNotReadyEventImpl extends AgentTermEventBase implements AgentTermNotReadyEv
{
    public int getID()
    {
	return 311;
    }

    AgentTermNotReadyEventImpl( TsapiDevice object, TsapiAgent agent, int id, int cause, Object token )
    {
	super(object, agent, id, cause, token);
    }
}
