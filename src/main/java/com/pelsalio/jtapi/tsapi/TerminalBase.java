package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.TerminalConnection;
import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;

/**
 * The public terminal over a TsapiDevice.
 */
class TerminalBase extends PrivateDataBase implements ITsapiTerminal
{
	TsapiDevice key;

	/**
	 * A terminal with media access must be a device of the provider's domain.
	 */
	TerminalBase(ProviderBase provider, String atd, boolean mediaAccess) throws TsapiInvalidArgumentException
	{
		key = DeviceAddressImpl.valid(provider.providerImpl.getDeviceObject(atd, mediaAccess));
	}

	/**
	 * The device must be of the provider's domain.
	 */
	TerminalBase(ProviderImpl provider, String atd) throws TsapiInvalidArgumentException
	{
		key = DeviceAddressImpl.valid(provider.getDeviceObject(atd, true));
	}

	TerminalBase(TsapiDevice key)
	{
		this.key = key;
	}

	public int hashCode()
	{
		return key.hashCode();
	}

	public String getName()
	{
		return key.getName();
	}

	public Provider getProvider()
	{
		return (Provider)ObjectWrapper.wrap(key.provider, false);
	}

	/**
	 * The terminal's one address is the same device.
	 */
	public Address[] getAddresses()
	{
		return new Address[] { (Address)ObjectWrapper.wrap(key, true) };
	}

	public TerminalConnection[] getTerminalConnections()
	{
		Vector list = DeviceAddressImpl.connectionsOf(key, false);
		return (TerminalConnection[])ProviderBase.wrapAll(list, new TerminalConnection[list.size()], false);
	}

	public void addObserver(TerminalObserver observer)
	{
		key.addTerminalObserver(observer);
	}

	public TerminalObserver[] getObservers()
	{
		Vector list = key.getTerminalObservers();
		return (TerminalObserver[])CallBase.copyAll(list, new TerminalObserver[list.size()]);
	}

	public void removeObserver(TerminalObserver observer)
	{
		key.removeTerminalObserver(observer);
	}

	public void addCallObserver(CallObserver observer)
	{
		key.addCallObserver(observer, false);
	}

	public CallObserver[] getCallObservers()
	{
		Vector list = key.getCallObservers(false);
		return (CallObserver[])CallBase.copyAll(list, new CallObserver[list.size()]);
	}

	public void removeCallObserver(CallObserver observer)
	{
		key.removeCallObserver(observer, false);
	}

	///////////////////////////// CallControlTerminal /////////////////////////////

	public boolean getDoNotDisturb()
	{
		return DeviceAddressImpl.queryDoNotDisturb(key, takePrivateData());
	}

	public void setDoNotDisturb(boolean enable) throws TsapiInvalidStateException
	{
		DeviceAddressImpl.requestDoNotDisturb(key, enable, takePrivateData());
	}

	public TerminalConnection pickup(Connection pickConnection, Address terminalAddress)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		if (!(pickConnection instanceof ConnectionBase))
			throw new TsapiInvalidArgumentException(3, 0, "connection not valid");
		return pickup(((ConnectionBase)pickConnection).connectionId, terminalAddress);
	}

	public TerminalConnection pickup(TerminalConnection pickTermConn, Address terminalAddress)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		if (!(pickTermConn instanceof TerminalConnectionBase))
			throw new TsapiInvalidArgumentException(3, 0, "terminal connection not valid");
		return pickup(((TerminalConnectionBase)pickTermConn).terminalConnection, terminalAddress);
	}

	/**
	 * Picks up the call alerting (or in an unknown state) at pickAddress.
	 */
	public TerminalConnection pickup(Address pickAddress, Address terminalAddress)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		if (!(pickAddress instanceof DeviceAddressImpl))
			throw new TsapiInvalidArgumentException(3, 0, "address not valid");
		Vector list = DeviceAddressImpl.connectionsOf(((DeviceAddressImpl)pickAddress).device, true);
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore)list.elementAt(i);
			if (connection.getState() == 83 || connection.getState() == 91)
				return pickup(connection, terminalAddress);
		}
		throw new TsapiInvalidArgumentException(3, 0, "no call to pick up");
	}

	/**
	 * Group pickup: the switch picks the call from the terminal's own pickup group.
	 */
	public TerminalConnection pickupFromGroup(String pickupGroup, Address terminalAddress)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		return pickup((TsapiConnectionCore)null, terminalAddress);
	}

	public TerminalConnection pickupFromGroup(Address terminalAddress)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		return pickup((TsapiConnectionCore)null, terminalAddress);
	}

	///////////////////////////// AgentTerminal /////////////////////////////

	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, String agentID, String password)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		return logOn(agentAddress, acdAddress, LucentAgent.MODE_NONE, 0, initialState, agentID, password);
	}

	public Agent addAgent(LucentAddress address, ACDAddress acdAddress, int mode, int state, String agentId, String agentPswd)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		return logOn(address, acdAddress, mode, 0, state, agentId, agentPswd);
	}

	public Agent addAgent(LucentAddress address, ACDAddress acdAddress, int mode, int reasonCode, int state,
		String agentId, String agentPswd) throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		return logOn(address, acdAddress, mode, reasonCode, state, agentId, agentPswd);
	}

	/**
	 * Logs the agent off.
	 */
	public void removeAgent(Agent agent) throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		if (!(agent instanceof AgentBase) || ((AgentBase)agent).tsapiAgent.getAgentDevice() != key)
			throw new TsapiInvalidArgumentException(3, 0, "agent not at this terminal");
		((AgentBase)agent).tsapiAgent.requestState(Agent.LOG_OUT, LucentAgent.MODE_NONE, 0);
	}

	public Agent[] getAgents()
	{
		Vector list = (Vector)key.agents.clone();
		return (Agent[])ProviderBase.wrapAll(list, new Agent[list.size()], false);
	}

	public String getDirectoryName()
	{
		return key.getDirectoryName();
	}

	///////////////////////////// PrivateData /////////////////////////////

	public Object getPrivateData()
	{
		return key.privateData;
	}

	/**
	 * Sent at once, as the provider sends it.
	 */
	public Object sendPrivateData(Object data)
	{
		return new ProviderBase(key.provider).sendPrivateData(data);
	}

	///////////////////////////// INTERNAL /////////////////////////////

	void checkAddress(Address address) throws TsapiInvalidArgumentException
	{
		if (!(address instanceof DeviceAddressImpl) || ((DeviceAddressImpl)address).device != key)
			throw new TsapiInvalidArgumentException(3, 0, "address not at this terminal");
	}

	/**
	 * Pickup of the picked connection's call to this terminal, or group pickup when picked is
	 * null. Returns the terminal connection the call got here, read with a call snapshot (its reply
	 * comes after the switch's events of the pickup); the call of a group pickup is found with a
	 * snapshot device.
	 */
	TerminalConnection pickup(TsapiConnectionCore picked, Address terminalAddress) throws TsapiInvalidArgumentException,
		TsapiInvalidStateException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
	{
		TsapiPrivate priv = takePrivateData();
		checkAddress(terminalAddress);
		Vector before = key.getTerminalConnections();
		try
		{
			if (picked == null)
				key.provider.protocolSession.groupPickupCall(getName(), priv, null);
			else
				key.provider.protocolSession.pickupCall(picked.getConnectionID(), getName(), priv, null);
		}
		catch (TsapiInvalidPartyException e)
		{
			throw CallHandle.failure(e, "pickup failure");
		}
		if (picked == null)
			key.snapshotConnections();
		else if (picked.call != null)
			picked.call.refresh();
		Vector after = key.getTerminalConnections();
		for (int i = 0; i < after.size(); i++)
		{
			TsapiConnectionCore tc = (TsapiConnectionCore)after.elementAt(i);
			if (before.contains(tc))
				continue;
			if (picked == null && tc.call != null)
				tc.call.refresh();
			return (TerminalConnection)ObjectWrapper.wrap(tc, false);
		}
		return null;
	}

	/**
	 * Logs the agent in at address (this terminal's) for acdAddress, then sets the initial state
	 * when it is not LOG_IN.
	 */
	Agent logOn(Address address, ACDAddress acdAddress, int mode, int reasonCode, int state, String agentId,
		String password) throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		checkAddress(address);
		// the state is checked as TsapiAgent.requestState checks it, before the log-in is sent
		if (state < 1 || state > 6)
			throw new TsapiInvalidArgumentException(3, 0, "state not valid");
		AgentKey agentKey = new AgentKey(getName(), (acdAddress == null) ? null : acdAddress.getName(), agentId);
		key.provider.removeAuditedAgent(agentKey);
		TsapiAgent agent = key.provider.getOrCreateAgent(agentKey, null, password);
		try
		{
			agent.requestState(Agent.LOG_IN, mode, 0);
		}
		finally
		{
			// a login the switch refused leaves no agent at the devices
			if (agent.getState() == Agent.UNKNOWN)
				agent.changeState(Agent.LOG_OUT, LucentAgent.MODE_NONE, 0, new ObjectVector());
		}
		if (state != Agent.LOG_IN)
			agent.requestState(state, mode, reasonCode);
		return (Agent)ObjectWrapper.wrap(agent, false);
	}

	/**
	 * A device nothing uses any more leaves the provider's table unless it is of the domain.
	 */
	protected void finalize()
	{
		key.refresh();
	}
}
