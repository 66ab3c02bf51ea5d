package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.AgentTerminal;

/**
 * The public agent over a TsapiAgent. States are the JTAPI Agent states; the work mode is a
 * LucentAgent MODE_ value.
 */
class AgentBase implements ITsapiAgent
{
	TsapiAgent tsapiAgent;

	AgentBase(TsapiAgent tsapiAgent)
	{
		this.tsapiAgent = tsapiAgent;
	}

	public void setState(int state) throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		tsapiAgent.requestState(state, LucentAgent.MODE_NONE, 0);
	}

	public void setState(int state, int mode) throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		tsapiAgent.requestState(state, mode, 0);
	}

	/**
	 * May ask the switch for the state first.
	 */
	public int getState()
	{
		return tsapiAgent.queryState();
	}

	/**
	 * The state with the work mode, and with the firmware feature also the reason code.
	 */
	public LucentAgentStateInfo getStateInfo()
	{
		return tsapiAgent.getAgentStateInfo();
	}

	public String getAgentID()
	{
		return tsapiAgent.getAgentId();
	}

	public AgentTerminal getAgentTerminal()
	{
		return (AgentTerminal)ObjectWrapper.wrap(tsapiAgent.getAgentDevice(), false);
	}

	public Address getAgentAddress()
	{
		return (Address)ObjectWrapper.wrap(tsapiAgent.getAgentDevice(), true);
	}

	/**
	 * Null when the agent was added without an ACD address.
	 */
	public ACDAddress getACDAddress()
	{
		return (ACDAddress)ObjectWrapper.wrap(tsapiAgent.getAcdDevice(), true);
	}
}
