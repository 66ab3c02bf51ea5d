package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.AddressObserver;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcontrol.CallControlForwarding;

/**
 * The public address over a TsapiDevice.
 */
class DeviceAddressImpl extends PrivateDataBase implements ITsapiAddress, ACDAddress
{
	TsapiDevice device;

	DeviceAddressImpl(TsapiDevice device)
	{
		this.device = device;
	}

	/**
	 * The device must be of the provider's domain.
	 */
	DeviceAddressImpl(ProviderImpl provider, String name) throws TsapiInvalidArgumentException
	{
		device = valid(provider.getDeviceObject(name, true));
	}

	/**
	 * Any device the switch reported as known.
	 */
	DeviceAddressImpl(ProviderImpl provider, ExtendedDeviceID id) throws TsapiInvalidArgumentException
	{
		device = valid(provider.getDeviceObject(id, false));
	}

	public int hashCode()
	{
		return device.hashCode();
	}

	public String getName()
	{
		return device.getName();
	}

	public Provider getProvider()
	{
		return (Provider)ObjectWrapper.wrap(device.provider, false);
	}

	/**
	 * The device itself when it is a terminal of the provider, else null.
	 */
	public Terminal[] getTerminals()
	{
		device.updateObject();
		return device.isTerminal ? new Terminal[] { (Terminal)ObjectWrapper.wrap(device, false) } : null;
	}

	public Connection[] getConnections()
	{
		Vector list = connectionsOf(device, true);
		return (Connection[])ProviderBase.wrapAll(list, new Connection[list.size()], true);
	}

	public void addObserver(AddressObserver observer)
	{
		device.addAddressObserver(observer);
	}

	public AddressObserver[] getObservers()
	{
		Vector list = device.getAddressObservers();
		return (AddressObserver[])CallBase.copyAll(list, new AddressObserver[list.size()]);
	}

	public void removeObserver(AddressObserver observer)
	{
		device.removeAddressObserver(observer);
	}

	public void addCallObserver(CallObserver observer)
	{
		device.addCallObserver(observer, true);
	}

	public CallObserver[] getCallObservers()
	{
		Vector list = device.getCallObservers(true);
		return (CallObserver[])CallBase.copyAll(list, new CallObserver[list.size()]);
	}

	public void removeCallObserver(CallObserver observer)
	{
		device.removeCallObserver(observer, true);
	}

	///////////////////////////// CallControlAddress /////////////////////////////

	public boolean getDoNotDisturb()
	{
		return queryDoNotDisturb(device, takePrivateData());
	}

	public void setDoNotDisturb(boolean enable) throws TsapiInvalidStateException
	{
		requestDoNotDisturb(device, enable, takePrivateData());
	}

	/**
	 * One forwarding request per instruction, with the forwarding type 0 immediate, 1 busy,
	 * 2 no answer, 3/4 busy and 5/6 no answer for internal/external calls. Forwarding for one
	 * caller cannot be set.
	 */
	public void setForwarding(CallControlForwarding[] instructions)
		throws TsapiInvalidStateException, TsapiInvalidArgumentException
	{
		TsapiPrivate priv = takePrivateData();
		if (instructions == null)
			throw new TsapiInvalidArgumentException(3, 0, "no forwarding instructions");
		ShortStringMessage2[] entries = new ShortStringMessage2[instructions.length];
		for (int i = 0; i < entries.length; i++)
		{
			int type = instructions[i].getType() - 1;
			int filter = instructions[i].getFilter();
			if (type < 0 || type > 2 || filter == CallControlForwarding.SPECIFIC_ADDRESS)
				throw new TsapiInvalidArgumentException(3, 0, "forwarding instruction not valid");
			if (type > 0 && filter != CallControlForwarding.ALL_CALLS)
				type = 2 * type + filter - 1;
			entries[i] = new ShortStringMessage2((short)type, true, instructions[i].getDestinationAddress());
		}
		for (int i = 0; i < entries.length; i++)
			forward(entries[i], priv);
	}

	/**
	 * Null when no forwarding is on.
	 */
	public CallControlForwarding[] getForwarding()
	{
		queryForwarding(takePrivateData());
		CallControlForwarding[] list = AddressForwardEvent.toForwarding(device.forwarding);
		return (list.length == 0) ? null : list;
	}

	/**
	 * Turns off each forwarding the switch reports on.
	 */
	public void cancelForwarding() throws TsapiInvalidStateException
	{
		TsapiPrivate priv = takePrivateData();
		queryForwarding(null);
		ShortStringMessage2[] entries = device.forwarding;
		try
		{
			for (int i = 0; entries != null && i < entries.length; i++)
				forward(new ShortStringMessage2(entries[i].forwardingType, false, entries[i].forwardDN), priv);
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "cancelForwarding failure");
		}
	}

	/**
	 * Queries the indicator; true when it is on.
	 */
	public boolean getMessageWaiting()
	{
		return queryMessageWaiting() != 0;
	}

	public void setMessageWaiting(boolean enable) throws TsapiInvalidStateException
	{
		TsapiPrivate priv = takePrivateData();
		try
		{
			device.provider.protocolSession.setMsgWaitingInd(getName(), enable, priv, new DevicePrivateDataHandler(device, 44));
		}
		catch (TsapiInvalidStateException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "setMessageWaiting failure");
		}
		// while the device monitor runs, the switch's own event tells the change
		if (device.deviceMonitorCrossRefId == 0)
			device.applyMessageWaiting(enable, device.privateData);
	}

	///////////////////////////// ACDAddress /////////////////////////////

	/**
	 * An agent already logged out (its removal from the device may still be under way in the
	 * thread that logged it out) is not listed.
	 */
	public Agent[] getLoggedOnAgents()
	{
		device.updateObject();
		Vector list = (Vector)device.acdAgents.clone();
		for (int i = list.size() - 1; i >= 0; i--)
			if (((TsapiAgent)list.elementAt(i)).getState() == Agent.LOG_OUT)
				list.removeElementAt(i);
		return (Agent[])ProviderBase.wrapAll(list, new Agent[list.size()], false);
	}

	public int getNumberQueued()
	{
		device.updateNumberQueued();
		return device.queueCount;
	}

	///////////////////////////// RouteAddress /////////////////////////////

	public void registerRouteCallback(RouteCallback routeCallback) throws TsapiResourceUnavailableException
	{
		device.registerRouteCallback(routeCallback);
	}

	public void cancelRouteCallback(RouteCallback routeCallback)
	{
		device.cancelRouteCallback(routeCallback);
	}

	public RouteCallback[] getRouteCallback()
	{
		RouteCallback callback = device.getRouteCallback();
		return (callback == null) ? null : new RouteCallback[] { callback };
	}

	public RouteSession[] getActiveRouteSessions()
	{
		Vector list = device.getActiveRouteSessions();
		return (RouteSession[])ProviderBase.wrapAll(list, new RouteSession[list.size()], false);
	}

	///////////////////////////// LucentAddress /////////////////////////////

	/**
	 * G3: the message waiting indicator bits (MWI_*); -1 when the indicator is on and the switch
	 * gave no bits.
	 */
	public int getMessageWaitingBits() throws TsapiMethodNotSupportedException
	{
		if (!device.provider.definityG3)
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by driver");
		return queryMessageWaiting();
	}

	public String getDirectoryName()
	{
		return device.getDirectoryName();
	}

	///////////////////////////// PrivateData /////////////////////////////

	public Object getPrivateData()
	{
		return device.privateData;
	}

	/**
	 * Sent at once, as the provider sends it.
	 */
	public Object sendPrivateData(Object data)
	{
		return new ProviderBase(device.provider).sendPrivateData(data);
	}

	///////////////////////////// INTERNAL /////////////////////////////

	void forward(ShortStringMessage2 entry, TsapiPrivate priv) throws TsapiInvalidStateException, TsapiInvalidArgumentException
	{
		try
		{
			device.provider.protocolSession.setForwarding(getName(), entry.forwardingType, entry.forwardingOn,
				entry.forwardDN, priv, new ForwardingReplyHandler(device, new ShortStringMessage2[] { entry }));
		}
		catch (TsapiInvalidStateException e)
		{
			throw e;
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "setForwarding failure");
		}
	}

	/**
	 * Query forwarding; the reply sets the device's forwarding entries.
	 */
	void queryForwarding(TsapiPrivate priv)
	{
		try
		{
			device.provider.protocolSession.queryForwarding(getName(), priv, new ForwardingReplyHandler(device));
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "getForwarding failure");
		}
	}

	/**
	 * Query message waiting; the reply (with the indicator bits in its G3 private data) sets the
	 * device's value.
	 */
	int queryMessageWaiting()
	{
		TsapiPrivate priv = takePrivateData();
		try
		{
			EventMessage reply = device.provider.protocolSession.sendRequest(new CstaQueryMsgWaitingInd(getName()), priv);
			device.applyMessageWaiting(((FlagPacket)reply.data).flag, reply.privateData);
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "getMessageWaiting failure");
		}
		return device.messageWaiting;
	}

	/**
	 * Query do-not-disturb; the reply sets the device's state.
	 */
	static boolean queryDoNotDisturb(TsapiDevice device, TsapiPrivate priv)
	{
		try
		{
			device.provider.protocolSession.queryDoNotDisturb(device.getName(), priv, new DoNotDisturbReplyHandler(device));
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "getDoNotDisturb failure");
		}
		return device.doNotDisturb;
	}

	static void requestDoNotDisturb(TsapiDevice device, boolean enable, TsapiPrivate priv) throws TsapiInvalidStateException
	{
		try
		{
			device.provider.protocolSession.setDoNotDisturb(device.getName(), enable, priv, new DoNotDisturbReplyHandler(device, enable));
		}
		catch (TsapiInvalidStateException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "setDoNotDisturb failure");
		}
	}

	/**
	 * The connections (asAddress) or terminal connections at the device; when no call observer
	 * follows its calls, a snapshot reads them first.
	 */
	static Vector connectionsOf(TsapiDevice device, boolean asAddress)
	{
		if (device.callObservers.size() == 0)
			device.snapshotConnections();
		return asAddress ? device.getConnections() : device.getTerminalConnections();
	}

	static TsapiDevice valid(TsapiDevice device) throws TsapiInvalidArgumentException
	{
		if (device == null)
			throw new TsapiInvalidArgumentException(3, 0, "device not valid");
		return device;
	}

	/**
	 * A device nothing uses any more leaves the provider's table unless it is of the domain.
	 */
	protected void finalize()
	{
		device.refresh();
	}
}
