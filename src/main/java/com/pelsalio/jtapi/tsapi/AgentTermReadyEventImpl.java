/*
 * Agent terminal event marking an agent ready; it adds only its fixed event ID to
 * AgentTermEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermReadyEv;

final class AgentTermReadyEventImpl extends AgentTermEventBase
	implements AgentTermReadyEv
{
	/**
	 * Constant ID 312; constructor arguments pass unchanged to AgentTermEventBase.
	 */
	public int getID()
	{
		return 312;
	}

	AgentTermReadyEventImpl(TsapiDevice call, TsapiAgent agent, int metaCode,
		int cause, Object private_data)
	{
		super(call, agent, metaCode, cause, private_data);
	}
}
