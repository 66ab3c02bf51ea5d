/*
 * Agent terminal event with ID 314 that TerminalEventDispatcher builds for holder id 52,
 * forwarding its arguments unchanged to the base.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermWorkNotReadyEv;

final class AgentWorkNotReadyEvent extends AgentTermEventBase
                         implements AgentTermWorkNotReadyEv
{
	public int getID()
			{ return 314; }

	AgentWorkNotReadyEvent(TsapiDevice o, TsapiAgent p, int cause, int axp, Object e)
	{
		super(o, p, cause, axp, e);
	}
}
