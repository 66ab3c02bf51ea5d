package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.CallCenterTrunk;

/**
 * The public call over a CallHandle, with the call information the switch reports.
 */
class CallBase extends PrivateDataBase implements ITsapiCall, ITsapiCallIDPrivate
{
	CallHandle callHandle;

	CallBase(ProviderBase provider, int callID)
	{
		callHandle = provider.providerImpl.getOrCreateCall(callID);
	}

	CallBase(ProviderBase provider, ConnectionID connectionId)
	{
		this(provider.providerImpl, connectionId);
	}

	CallBase(ProviderImpl provider, ConnectionID connectionId)
	{
		callHandle = provider.getOrCreateCall(connectionId.callID);
	}

	CallBase(CallHandle callHandle)
	{
		this.callHandle = callHandle;
	}

	public int hashCode()
	{
		return getHandle().hashCode();
	}

	///////////////////////////// Call /////////////////////////////

	/**
	 * Null when the call has no connections or the switch no longer knows it.
	 */
	public Connection[] getConnections()
	{
		CallHandle call = getHandle();
		if (!update(call))
			return null;
		Vector list = (Vector)call.connections.clone();
		return (Connection[])ProviderBase.wrapAll(list, new Connection[list.size()], true);
	}

	public Provider getProvider()
	{
		return (Provider)ObjectWrapper.wrap(callHandle.provider, false);
	}

	public int getState()
	{
		CallHandle call = getHandle();
		return update(call) ? call.state : Call.INVALID;
	}

	/**
	 * Make call from origaddr (origterm, when given, must be the same device) to dialedDigits.
	 * Returns the originating connection, then the destination's when it is known already.
	 */
	public Connection[] connect(Terminal origterm, Address origaddr, String dialedDigits)
		throws TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException,
		TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		TsapiPrivate priv = takePrivateData();
		CallHandle call = getHandle();
		TsapiDevice device = originator(call, origterm, origaddr);
		OriginateReplyHandler handler = new OriginateReplyHandler(call, device, dialedDigits, 24);
		call.provider.protocolSession.makeCall(device.getName(), dialedDigits, priv, handler);
		return originated(device, handler);
	}

	public void addObserver(CallObserver observer)
	{
		getHandle().addObserver(observer);
	}

	public CallObserver[] getObservers()
	{
		Vector list = getHandle().getCallObservers();
		return (CallObserver[])copyAll(list, new CallObserver[list.size()]);
	}

	public void removeObserver(CallObserver observer)
	{
		getHandle().removeObserver(observer);
	}

	///////////////////////////// CallControlCall /////////////////////////////

	public Address getCallingAddress()
	{
		return (Address)ObjectWrapper.wrap(getHandle().callingAddress, true);
	}

	public Terminal getCallingTerminal()
	{
		return (Terminal)ObjectWrapper.wrap(getHandle().callingTerminal, false);
	}

	public Address getCalledAddress()
	{
		return (Address)ObjectWrapper.wrap(getHandle().calledAddress, true);
	}

	public Address getLastRedirectedAddress()
	{
		return (Address)ObjectWrapper.wrap(getHandle().lastRedirectedAddress, true);
	}

	/**
	 * Clear call; the call becomes invalid with the reply. A call without id has nothing to clear.
	 */
	public void drop() throws TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
		TsapiInvalidStateException
	{
		TsapiPrivate priv = takePrivateData();
		CallHandle call = getHandle();
		if (call.callID == 0)
			throw new TsapiInvalidStateException(3, 0, this, 1, call.state, "call not active");
		try
		{
			call.provider.protocolSession.clearCall(call.firstConnectionId(), priv, new ClearCallReplyHandler(call));
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "drop failure");
		}
		catch (TsapiInvalidPartyException e)
		{
			throw CallHandle.failure(e, "drop failure");
		}
	}

	/**
	 * Consultation call from termconn (of another call) to address; this call must be idle and
	 * becomes the consultation call. Returns its connection at address.
	 */
	public Connection consult(TerminalConnection termconn, String address)
		throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiResourceUnavailableException,
		TsapiPrivilegeViolationException, TsapiInvalidPartyException
	{
		TsapiPrivate priv = takePrivateData();
		CallHandle call = getHandle();
		if (!(termconn instanceof TerminalConnectionBase))
			throw new TsapiInvalidArgumentException(3, 0, "terminal connection not valid");
		if (call.state != Call.IDLE)
			throw new TsapiInvalidStateException(3, 0, this, 1, call.state, "call not idle");
		TsapiConnectionCore controller = ((TerminalConnectionBase)termconn).terminalConnection;
		OriginateReplyHandler handler = new OriginateReplyHandler(call, controller.device, address, 14);
		call.provider.protocolSession.consultationCall(controller.getConnectionID(), address, priv, handler);
		Connection[] list = originated(controller.device, handler);
		return list[list.length - 1];
	}

	/**
	 * Transfer of this call and otherCall at the transfer controller's device (else the first
	 * device both calls have).
	 */
	public void transfer(Call otherCall) throws TsapiInvalidArgumentException, TsapiInvalidStateException,
		TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
	{
		TsapiPrivate priv = takePrivateData();
		CallHandle call = getHandle();
		TsapiConnectionCore[] pair = controllers(call.transferController, otherCall);
		call.provider.protocolSession.transferCall(pair[0].getConnectionID(), pair[1].getConnectionID(), priv,
			new MergeReplyHandler(call, ((CallBase)otherCall).getHandle(), 52));
	}

	/**
	 * A consultation call from the transfer controller (else the call's talking terminal
	 * connection) to address, then transfer of the two calls. Returns the connection at address.
	 */
	public Connection transfer(String address) throws TsapiInvalidArgumentException, TsapiInvalidStateException,
		TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
	{
		CallHandle call = getHandle();
		update(call);
		TsapiConnectionCore controller = call.transferController;
		Vector list = (Vector)call.connections.clone();
		for (int i = 0; i < list.size() && controller == null; i++)
		{
			Vector terminals = ((TsapiConnectionCore)list.elementAt(i)).getTerminalConnections();
			for (int j = 0; j < terminals.size() && controller == null; j++)
				if (((TsapiConnectionCore)terminals.elementAt(j)).terminalState == 98)
					controller = (TsapiConnectionCore)terminals.elementAt(j);
		}
		if (controller == null)
			throw new TsapiInvalidStateException(3, 0, this, 1, call.state, "no transfer controller");
		CallImpl consultation = new CallImpl(call.provider.getOrCreateCall(0));
		consultation.consult((TerminalConnection)ObjectWrapper.wrap(controller, false), address);
		call.transferController = controller;
		transfer(consultation);
		call = getHandle();
		return (Connection)ObjectWrapper.wrap(call.findConnection(call.provider.getOrCreateDevice(address)), true);
	}

	/**
	 * Conference of this call and otherCall at the conference controller's device (else the first
	 * device both calls have).
	 */
	public void conference(Call otherCall) throws TsapiInvalidStateException, TsapiInvalidArgumentException,
		TsapiPrivilegeViolationException, TsapiResourceUnavailableException
	{
		TsapiPrivate priv = takePrivateData();
		CallHandle call = getHandle();
		TsapiConnectionCore[] pair = controllers(call.conferenceController, otherCall);
		try
		{
			call.provider.protocolSession.conferenceCall(pair[0].getConnectionID(), pair[1].getConnectionID(), priv,
				new MergeReplyHandler(call, ((CallBase)otherCall).getHandle(), 12));
		}
		catch (TsapiInvalidPartyException e)
		{
			throw CallHandle.failure(e, "conference failure");
		}
	}

	public void setTransferController(TerminalConnection termconn) throws TsapiInvalidArgumentException
	{
		getHandle().transferController = controllerOf(termconn);
	}

	public TerminalConnection getTransferController()
	{
		return (TerminalConnection)ObjectWrapper.wrap(getHandle().transferController, false);
	}

	public void setConferenceController(TerminalConnection termconn) throws TsapiInvalidArgumentException
	{
		getHandle().conferenceController = controllerOf(termconn);
	}

	public TerminalConnection getConferenceController()
	{
		return (TerminalConnection)ObjectWrapper.wrap(getHandle().conferenceController, false);
	}

	///////////////////////////// CallCenterCall /////////////////////////////

	/**
	 * Make predictive call from originatorAddress to destination; the call counts as connected
	 * when the destination answers (CONNECTED) or else when it alerts. On G3, without private data
	 * of the application's own, the G3 private data carries maxRings and treatment.
	 */
	public Connection[] connectPredictive(Terminal originatorTerminal, Address originatorAddress, String destination,
		int connectionState, int maxRings, int treatment, int endpointType)
		throws TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException,
		TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		TsapiPrivate priv = takePrivateData();
		CallHandle call = getHandle();
		if (priv == null && call.provider.definityG3)
			priv = new UserDataMessage2(false, maxRings, (short)treatment, null, null).toPrivateData();
		TsapiDevice device = originator(call, originatorTerminal, originatorAddress);
		OriginateReplyHandler handler = new OriginateReplyHandler(call, device, destination, 26);
		call.provider.protocolSession.makePredictiveCall(device.getName(), destination,
			(short)((connectionState == Connection.CONNECTED) ? 1 : 0), priv, handler);
		return originated(device, handler);
	}

	public CallCenterTrunk[] getTrunks()
	{
		Vector list = (Vector)getHandle().trunks.clone();
		return (CallCenterTrunk[])ProviderBase.wrapAll(list, new CallCenterTrunk[list.size()], false);
	}

	///////////////////////////// LucentCallInfo /////////////////////////////

	public OriginalCallInfo getOriginalCallInfo()
	{
		return getHandle().originalCallInfo;
	}

	public short getReason()
	{
		return getHandle().reasonCode;
	}

	/**
	 * The trunk registered last on the call, or null.
	 */
	public CallCenterTrunk getTrunk()
	{
		Vector trunks = getHandle().trunks;
		return trunks.isEmpty() ? null : (CallCenterTrunk)ObjectWrapper.wrap(trunks.lastElement(), false);
	}

	public UserToUserInfo getUserToUserInfo()
	{
		return getHandle().userToUserInfo;
	}

	public LookaheadInfo getLookaheadInfo()
	{
		return getHandle().lookaheadInfo;
	}

	public UserEnteredCode getUserEnteredCode()
	{
		return getHandle().userEnteredCode;
	}

	public Address getDeliveringAddress()
	{
		return (Address)ObjectWrapper.wrap(getHandle().deliveringDevice, true);
	}

	public Address getDistributingAddress()
	{
		return (Address)ObjectWrapper.wrap(getHandle().distributingDevice, true);
	}

	///////////////////////////// LucentV5CallInfo /////////////////////////////

	public String getUCID()
	{
		return getHandle().ucid;
	}

	/**
	 * -1 when no originator type was sent; see hasCallOriginatorType.
	 */
	public int getCallOriginatorType()
	{
		FlagCountMessage originator = getHandle().callOriginatorInfo;
		return (originator != null) ? originator.count : -1;
	}

	public boolean hasCallOriginatorType()
	{
		return getHandle().callOriginatorInfo != null;
	}

	public boolean canSetBillRate()
	{
		return getHandle().extraFlag;
	}

	///////////////////////////// LucentV5Call /////////////////////////////

	/**
	 * Single-step conference through the escape request: addr joins the call as an active party
	 * (usrInfoEna passed on). Returns the added party's connection.
	 */
	public Connection addParty(String addr, boolean usrInfoEna) throws TsapiInvalidStateException,
		TsapiInvalidPartyException, TsapiMethodNotSupportedException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		takePrivateData();
		CallHandle call = getHandle();
		if (!call.provider.hasFirmwareFeature())
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by driver");
		ConnectionID id = (call.conferenceController != null) ? call.conferenceController.getConnectionID() : call.firstConnectionId();
		MergeReplyHandler handler = new MergeReplyHandler(call, null, 90);
		try
		{
			call.provider.sendRequest(new ConfigMessage2(id, addr, (short)1, usrInfoEna).toPrivateData(), handler);
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "addParty failure");
		}
		return (handler.lastConnection == null) ? null : (Connection)ObjectWrapper.wrap(handler.lastConnection.getConnection(), true);
	}

	/**
	 * Sets the bill rate of the call through the escape request.
	 */
	public void setBillRate(short rateCode, float rate) throws TsapiInvalidArgumentException,
		TsapiMethodNotSupportedException, TsapiResourceUnavailableException
	{
		takePrivateData();
		CallHandle call = getHandle();
		if (!call.provider.hasFirmwareFeature())
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by driver");
		try
		{
			call.provider.sendRequest(new ConnectionShortFloatMessage(call.firstConnectionId(), rateCode, rate).toPrivateData());
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw e;
		}
		catch (TsapiResourceUnavailableException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "setBillRate failure");
		}
	}

	///////////////////////////// ITsapiCallIDPrivate /////////////////////////////

	public int getTsapiCallID()
	{
		return getHandle().callID;
	}

	///////////////////////////// PrivateData /////////////////////////////

	public Object getPrivateData()
	{
		return getHandle().privateData;
	}

	/**
	 * Sent at once, as the provider sends it.
	 */
	public Object sendPrivateData(Object data)
	{
		return new ProviderBase(callHandle.provider).sendPrivateData(data);
	}

	///////////////////////////// INTERNAL /////////////////////////////

	/**
	 * The call, following its merge into another call once; the result is kept.
	 */
	CallHandle getHandle()
	{
		CallHandle call = callHandle;
		if (call.replacement != null)
			callHandle = call = call.replacement;
		return call;
	}

	/**
	 * A call no observer follows is read anew with a call snapshot; false when the switch no
	 * longer knows it.
	 */
	static boolean update(CallHandle call)
	{
		return call.getObservers().size() > 0 || call.refresh();
	}

	/**
	 * The device of an originating address of this provider, with the terminal (when given) at
	 * that device; the call must be idle.
	 */
	TsapiDevice originator(CallHandle call, Terminal terminal, Address address)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		if (!(address instanceof DeviceAddressImpl) || ((DeviceAddressImpl)address).device.provider != call.provider
			|| (terminal != null && !(terminal instanceof TerminalBase && ((TerminalBase)terminal).key == ((DeviceAddressImpl)address).device)))
			throw new TsapiInvalidArgumentException(3, 0, "originator not valid");
		if (call.state != Call.IDLE)
			throw new TsapiInvalidStateException(3, 0, this, 1, call.state, "call not idle");
		return ((DeviceAddressImpl)address).device;
	}

	/**
	 * The originating connection the reply named, then the called party's when the call has it.
	 */
	Connection[] originated(TsapiDevice device, OriginateReplyHandler handler)
	{
		CallHandle call = getHandle();
		Vector list = new Vector();
		list.addElement(call.provider.getOrCreateConnectionEx(handler.connectionId, device, null, device).getConnection());
		TsapiConnectionCore called = (call.calledAddress == null) ? null : call.findConnection(call.calledAddress);
		if (called != null && !list.contains(called))
			list.addElement(called);
		return (Connection[])ProviderBase.wrapAll(list, new Connection[list.size()], true);
	}

	/**
	 * The connections of the controlling device in this call and in otherCall, the held one
	 * first: the controller's device when one is set, else the first device both calls have.
	 */
	TsapiConnectionCore[] controllers(TsapiConnectionCore controller, Call otherCall)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		if (!(otherCall instanceof CallBase))
			throw new TsapiInvalidArgumentException(3, 0, "call not valid");
		CallHandle call = getHandle();
		CallHandle other = ((CallBase)otherCall).getHandle();
		update(call);
		update(other);
		Vector list = new Vector();
		if (controller != null)
			list.addElement(controller.getConnection());
		else
			list = (Vector)call.connections.clone();
		for (int i = 0; i < list.size() && other != call; i++)
		{
			TsapiConnectionCore mine = (TsapiConnectionCore)list.elementAt(i);
			TsapiConnectionCore theirs = other.findConnection(mine.device);
			if (theirs != null)
				return isHeld(theirs) ? new TsapiConnectionCore[] { theirs, mine } : new TsapiConnectionCore[] { mine, theirs };
		}
		throw new TsapiInvalidStateException(3, 0, this, 1, call.state, "no controller in both calls");
	}

	/**
	 * Whether a terminal connection of the connection is held.
	 */
	static boolean isHeld(TsapiConnectionCore connection)
	{
		Vector list = connection.getTerminalConnections();
		for (int i = 0; i < list.size(); i++)
			if (((TsapiConnectionCore)list.elementAt(i)).terminalState == 99)
				return true;
		return false;
	}

	TsapiConnectionCore controllerOf(TerminalConnection termconn) throws TsapiInvalidArgumentException
	{
		if (!(termconn instanceof TerminalConnectionBase) || ((TerminalConnectionBase)termconn).terminalConnection.call != getHandle())
			throw new TsapiInvalidArgumentException(3, 0, "terminal connection not in this call");
		return ((TerminalConnectionBase)termconn).terminalConnection;
	}

	/**
	 * Fills array (of the list's size) from list; null when list is empty.
	 */
	static Object[] copyAll(Vector list, Object[] array)
	{
		if (array.length == 0)
			return null;
		list.copyInto(array);
		return array;
	}

	/**
	 * A call the application made and never connected leaves the provider's table of calls
	 * without id.
	 */
	protected void finalize()
	{
		if (callHandle.callID == 0 && callHandle.state == Call.IDLE)
			callHandle.provider.removeUnknownCall(callHandle.handle);
	}
}
