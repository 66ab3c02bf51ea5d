package com.pelsalio.jtapi.tsapi;

import java.util.Hashtable;
import java.util.Vector;

import javax.telephony.AddressObserver;
import javax.telephony.CallObserver;
import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.RouteCallback;

/**
 * A device, seen both as an Address and as a Terminal: its ids, features (do-not-disturb,
 * forwarding, message waiting), agents, the connections at it, its observers and monitors, and
 * its route registration with the open route requests.
 */
final class TsapiDevice
{
	ProviderImpl provider;
	Vector deviceIDs = new Vector();
	// a terminal of the provider: a device of its domain that is not an ACD device
	boolean isTerminal;
	// 0, or the device type from ProviderImpl.getDeviceType (1 and 2 are ACD devices)
	int kind;
	boolean kindKnown;
	// a terminal, or a device that held or retrieved a call
	boolean marked;
	// do-not-disturb
	boolean doNotDisturb;
	ShortStringMessage2[] forwarding;
	int messageWaiting;
	int queueCount;
	String directoryName;
	// the directory name request, once sent
	DirectoryNameListener directoryRequest;
	Object privateData;
	Object eventPrivateData;
	// the route registration id
	int routeRegisterId;
	Vector agents = new Vector();
	Vector acdAgents = new Vector();
	Vector connections = new Vector();
	Vector addressListeners = new Vector();
	Vector terminalListeners = new Vector();
	// EventTargetPair: a call observer's dispatcher and the key (this, through the address)
	Vector callObservers = new Vector();
	RouteEventDispatcher routeDispatcher;
	Hashtable routeSessions;
	int deviceMonitorCrossRefId;
	int callMonitorCrossRefId;
	volatile boolean constructed;

	TsapiDevice(ProviderImpl provider, ExtendedDeviceID id)
	{
		this.provider = provider;
		deviceIDs.addElement(id);
	}

	/**
	 * Runs outside the provider's device lock: reads the device type, then releases the threads
	 * waiting in waitForConstruction.
	 */
	void finishConstruction()
	{
		try
		{
			readKind();
			updateObject();
		}
		finally
		{
			synchronized (this)
			{
				constructed = true;
				notifyAll();
			}
		}
	}

	/**
	 * A constructed device is not locked here: another thread may hold its lock through a request
	 * whose reply this thread delivers.
	 */
	void waitForConstruction()
	{
		if (constructed)
			return;
		synchronized (this)
		{
			if (constructed)
				return;
			try
			{
				wait(ProviderImpl.initTimeoutMs);
			}
			catch (InterruptedException e)
			{
			}
			if (!constructed)
				throw new TsapiPlatformException(4, 0, "could not finish device construction");
		}
	}

	void addDeviceID(ExtendedDeviceID id)
	{
		if (!deviceIDs.contains(id))
			deviceIDs.addElement(id);
	}

	String getName()
	{
		return ((ExtendedDeviceID) deviceIDs.elementAt(0)).deviceID;
	}

	/**
	 * Brings the device's derived state up to date before its fields are read: a device built
	 * before the provider came into service reads its type now, and isTerminal follows the type. A
	 * terminal is marked (route used events name it as the calling terminal).
	 */
	void updateObject()
	{
		if (constructed)
			readKind();
		isTerminal = inDomain() && kind == 0;
		if (isTerminal)
			marked = true;
	}

	/**
	 * G3: asks the switch how many calls are queued at this ACD split. The private request 11
	 * (SessionMessage2) carries the split; its answer, private 12 (TriIntMessage), gives the agents
	 * available, the calls queued and the agents logged in. The event thread, which delivers the
	 * answer, does not ask: there the count is the one of the queued event. A refused query keeps
	 * the count.
	 */
	void updateNumberQueued()
	{
		updateObject();
		if (!provider.definityG3 || Thread.currentThread() == provider.protocolSession.eventThread)
			return;
		try
		{
			Object reply = provider.sendRequest(new SessionMessage2(getName()).toPrivateData(), null);
			if (reply instanceof TriIntMessage)
				queueCount = ((TriIntMessage) reply).second;
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Asks the switch once, in service, for the type of a device of the domain.
	 */
	void readKind()
	{
		if (kindKnown || provider.state != ITsapiProvider.TSAPI_IN_SERVICE || !inDomain())
			return;
		kindKnown = true;
		kind = provider.getDeviceType(getName());
	}

	boolean inDomain()
	{
		String name = getName();
		return !"AllRouteAddress".equals(name) && provider.isDeviceInDomain(name);
	}

	/**
	 * Drops the device from the provider's table once nothing uses it and it is not a device of
	 * the domain.
	 */
	void refresh()
	{
		if (inDomain() || connections.size() > 0 || agents.size() > 0
			|| acdAgents.size() > 0 || addressListeners.size() > 0 || terminalListeners.size() > 0
			|| callObservers.size() > 0 || routeDispatcher != null)
			return;
		if (directoryRequest != null && directoryRequest.keyGiven)
			provider.removeDeviceByKey(directoryRequest.key);
		provider.unregisterDevice(this);
	}

	/**
	 * A connection or terminal connection at this device; the device's call observers join its
	 * call (address observers for a connection, terminal observers for a terminal connection).
	 */
	void addConnection(TsapiConnectionCore connection)
	{
		if (connections.contains(connection))
			return;
		connections.addElement(connection);
		if (connection.call == null)
			return;
		Vector pairs = (Vector) callObservers.clone();
		for (int i = 0; i < pairs.size(); i++)
		{
			EventTargetPair pair = (EventTargetPair) pairs.elementAt(i);
			boolean viaAddress = pair.handle.viaAddress;
			if (viaAddress ? connection.delegate == null : connection.isTerminalConnection)
				connection.call.attachObserver(pair.target, pair.handle, false);
		}
	}

	void removeConnection(TsapiConnectionCore connection)
	{
		connections.removeElement(connection);
	}

	/**
	 * The connections at this device as an address.
	 */
	Vector getConnections()
	{
		Vector list = (Vector) connections.clone();
		for (int i = list.size() - 1; i >= 0; i--)
			if (((TsapiConnectionCore) list.elementAt(i)).delegate != null)
				list.removeElementAt(i);
		return list;
	}

	/**
	 * The terminal connections at this device as a terminal.
	 */
	Vector getTerminalConnections()
	{
		Vector list = (Vector) connections.clone();
		for (int i = list.size() - 1; i >= 0; i--)
			if (!((TsapiConnectionCore) list.elementAt(i)).isTerminalConnection)
				list.removeElementAt(i);
		return list;
	}

	/**
	 * Snapshot device: the device's calls in progress become known connections (state unknown
	 * until events or a call snapshot tell), and a call no observer follows that is not listed any
	 * more is read anew, which drops its connection here. Skipped without snapshot support; a
	 * failed request leaves the connections as they are.
	 */
	void snapshotConnections()
	{
		if (provider.capabilities.getSlot66() == 0)
			return;
		CallDataArrayListener listener = new CallDataArrayListener(this);
		try
		{
			provider.protocolSession.snapshotDevice(getName(), null, listener);
		}
		catch (Exception e)
		{
			return;
		}
		if (listener.callData == null)
			return;
		Vector listed = new Vector();
		for (int i = 0; i < listener.callData.length; i++)
		{
			if (listener.callData[i] == null || listener.callData[i].connectionId == null)
				continue;
			TsapiConnectionCore connection = provider.getOrCreateConnectionEx(listener.callData[i].connectionId, this, null, this);
			if (connection.getState() == 80)
				connection.setConnectionState(91, null);
			if (connection.terminalState == 96)
				connection.setTerminalState(103, null);
			listed.addElement(connection.getConnection());
		}
		Vector list = getConnections();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore) list.elementAt(i);
			if (!listed.contains(connection) && connection.call != null)
				CallBase.update(connection.call);
		}
	}

	/**
	 * Do-not-disturb: a change adds the address (37) and terminal (58) events.
	 */
	void applyFlag(boolean on, ObjectVector events)
	{
		if (doNotDisturb == on)
			return;
		doNotDisturb = on;
		events.addElement(new EventHolder(37, this));
		events.addElement(new EventHolder(58, this));
	}

	/**
	 * Forwarding: each entry replaces the one of its forwarding type, and an entry that is off
	 * removes it. A change adds event 38.
	 */
	void applyStatus(ShortStringMessage2[] entries, ObjectVector events)
	{
		if (entries == null)
			return;
		boolean changed = false;
		Vector list = new Vector();
		if (forwarding != null)
			for (int i = 0; i < forwarding.length; i++)
				list.addElement(forwarding[i]);
		for (int i = 0; i < entries.length; i++)
		{
			ShortStringMessage2 entry = entries[i];
			if (entry == null)
				continue;
			boolean same = false;
			for (int j = list.size() - 1; j >= 0; j--)
			{
				ShortStringMessage2 old = (ShortStringMessage2) list.elementAt(j);
				if (old.forwardingType != entry.forwardingType)
					continue;
				same = entry.forwardingOn && AgentKey.same(old.forwardDN, entry.forwardDN);
				if (!same)
				{
					list.removeElementAt(j);
					changed = true;
				}
			}
			if (entry.forwardingOn && !same)
			{
				list.addElement(entry);
				changed = true;
			}
		}
		if (!changed)
			return;
		if (list.size() == 0)
			forwarding = null;
		else
		{
			forwarding = new ShortStringMessage2[list.size()];
			list.copyInto(forwarding);
		}
		events.addElement(new EventHolder(38, this));
	}

	/**
	 * Message waiting (0 off, -1 on, else the indicator bits): a change adds event 39.
	 */
	void applyCount(int count, ObjectVector events)
	{
		if (messageWaiting == count)
			return;
		messageWaiting = count;
		events.addElement(new EventHolder(39, this));
	}

	/**
	 * Records a message-waiting reply (the bits come from IntValueMessage2 private data when
	 * present; an indicator on without them keeps the bits known) and tells the address and
	 * terminal observers of a change.
	 */
	void applyMessageWaiting(boolean on, Object replyPrivateData)
	{
		int count = on ? (messageWaiting != 0 ? messageWaiting : -1) : 0;
		if (replyPrivateData instanceof IntValueMessage2)
			count = ((IntValueMessage2) replyPrivateData).value;
		ObjectVector events = new ObjectVector();
		applyCount(count, events);
		provider.eventMonitor.notifyAddressListeners(this, events, null);
	}

	/**
	 * Private status event 93: the directory name(s) of the device.
	 */
	void applyUpdate(StringArrayMessage2 update)
	{
		if (update.names != null && update.names.length > 0)
			directoryName = update.names[0];
		if (directoryRequest != null)
			directoryRequest.setUpdated();
	}

	/**
	 * G3, in service: the first call asks the switch for the device's names (the request's key
	 * registers the device for event 93) and waits for them.
	 */
	String getDirectoryName()
	{
		if (directoryRequest == null && provider.definityG3 && provider.state == ITsapiProvider.TSAPI_IN_SERVICE)
		{
			directoryRequest = new DirectoryNameListener(this);
			try
			{
				provider.sendRequest(new StringMessage2(getName()).toPrivateData(), directoryRequest);
			}
			catch (Exception e)
			{
			}
			directoryRequest.awaitUpdate();
		}
		return directoryName;
	}

	/**
	 * The device's own connection id in the call of the given (dynamic) id, or null.
	 */
	ConnectionID resolveConnectionId(ConnectionID id)
	{
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			ConnectionID own = ((TsapiConnectionCore) list.elementAt(i)).connectionId;
			if (own != null && own.callID == id.callID)
				return own;
		}
		return null;
	}

	/**
	 * The id of the agent logged in at this terminal, or null.
	 */
	String getAgentId()
	{
		Vector list = (Vector) agents.clone();
		return (list.size() == 0) ? null : ((TsapiAgent) list.lastElement()).getAgentId();
	}

	/**
	 * Set agent state for this agent terminal; the wire agent mode is the JTAPI state minus one.
	 */
	void requestAgentState(String acdDeviceId, int state, String agentId, String password, TsapiPrivate priv)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException
	{
		try
		{
			provider.protocolSession.setAgentState(getName(), (short) (state - 1), agentId, acdDeviceId, password, priv, null);
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw e;
		}
		catch (TsapiInvalidStateException e)
		{
			throw e;
		}
		catch (TsapiPlatformException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "setAgentState failure");
		}
	}

	/**
	 * Starts the device monitor (calls false) or the calls-via-device monitor (calls true) and
	 * routes its events here; returns its cross-reference id.
	 */
	int startMonitor(boolean calls)
	{
		int xref;
		try
		{
			EventMessage reply = calls
				? provider.protocolSession.monitorCallsViaDevice(getName(), CallHandle.monitorFilter, null)
				: provider.protocolSession.monitorDevice(getName(), CallHandle.monitorFilter, null);
			xref = ((ConnectionWrapperMessage) reply.data).count;
		}
		catch (TsapiPlatformException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "monitor device failure");
		}
		provider.putPendingObject(xref, this);
		return xref;
	}

	void stopMonitor(int xref)
	{
		if (xref == 0)
			return;
		provider.removePendingObject(xref);
		CallHandle.cancelMonitor(provider, xref);
	}

	synchronized void addAddressObserver(AddressObserver observer)
	{
		if (findListener(addressListeners, observer) != null)
			return;
		if (deviceMonitorCrossRefId == 0)
			deviceMonitorCrossRefId = startMonitor(false);
		AddressEventDispatcher target = (AddressEventDispatcher) findListener(provider.getCallbackObjects(), observer);
		if (target == null)
			target = new AddressEventDispatcher(provider, observer);
		target.addRef();
		addressListeners.addElement(target);
	}

	void removeAddressObserver(AddressObserver observer)
	{
		AddressEventDispatcher target;
		synchronized (this)
		{
			target = (AddressEventDispatcher) findListener(addressListeners, observer);
			if (target == null)
				return;
			addressListeners.removeElement(target);
			stopDeviceMonitorIfUnused();
		}
		target.queueEventPair(this, 100, null);
	}

	synchronized void addTerminalObserver(TerminalObserver observer)
	{
		if (findListener(terminalListeners, observer) != null)
			return;
		if (deviceMonitorCrossRefId == 0)
			deviceMonitorCrossRefId = startMonitor(false);
		TerminalEventDispatcher target = (TerminalEventDispatcher) findListener(provider.getTerminalListeners(), observer);
		if (target == null)
			target = new TerminalEventDispatcher(provider, observer);
		target.addRef();
		terminalListeners.addElement(target);
	}

	void removeTerminalObserver(TerminalObserver observer)
	{
		TerminalEventDispatcher target;
		synchronized (this)
		{
			target = (TerminalEventDispatcher) findListener(terminalListeners, observer);
			if (target == null)
				return;
			terminalListeners.removeElement(target);
			stopDeviceMonitorIfUnused();
		}
		target.queueEventPair(this, 100, null);
	}

	void stopDeviceMonitorIfUnused()
	{
		if (addressListeners.size() > 0 || terminalListeners.size() > 0)
			return;
		stopMonitor(deviceMonitorCrossRefId);
		deviceMonitorCrossRefId = 0;
	}

	Vector getAddressObservers()
	{
		return observersOf(addressListeners);
	}

	Vector getTerminalObservers()
	{
		return observersOf(terminalListeners);
	}

	/**
	 * A call observer added through the address (viaAddress) or the terminal: the device's calls
	 * are followed with the calls-via-device monitor (the calls in progress are read first with a
	 * snapshot device), and the calls now at the device take the observer with a call snapshot.
	 */
	void addCallObserver(CallObserver observer, boolean viaAddress)
	{
		EventTargetPair pair;
		synchronized (this)
		{
			if (findCallObserver(observer, viaAddress) != null)
				return;
			if (callMonitorCrossRefId == 0)
			{
				callMonitorCrossRefId = startMonitor(true);
				snapshotConnections();
			}
			CallObserverDispatcher target = CallHandle.dispatcherFor(provider, observer);
			target.beginEventBatch();
			pair = new EventTargetPair(target, new ObjectFlagKey(this, viaAddress));
			callObservers.addElement(pair);
		}
		Vector list = viaAddress ? getConnections() : getTerminalConnections();
		for (int i = 0; i < list.size(); i++)
		{
			CallHandle call = ((TsapiConnectionCore) list.elementAt(i)).call;
			if (call != null)
				call.attachObserver(pair.target, pair.handle, true);
		}
	}

	/**
	 * Ends the observer's observation of the calls it follows through this device, then (with no
	 * event of its own) of the device; the calls-via-device monitor stops with the last call
	 * observer.
	 */
	void removeCallObserver(CallObserver observer, boolean viaAddress)
	{
		EventTargetPair pair;
		synchronized (this)
		{
			pair = findCallObserver(observer, viaAddress);
			if (pair == null)
				return;
			callObservers.removeElement(pair);
			if (callObservers.size() == 0)
			{
				stopMonitor(callMonitorCrossRefId);
				callMonitorCrossRefId = 0;
			}
		}
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			CallHandle call = ((TsapiConnectionCore) list.elementAt(i)).call;
			if (call != null)
				call.detachObserver(pair.target, pair.handle, 100);
		}
		synchronized (pair.target)
		{
			if (--pair.target.activeEventCount <= 0)
				provider.callObserverListeners.removeElement(pair.target);
		}
	}

	Vector getCallObservers(boolean viaAddress)
	{
		Vector list = new Vector();
		Vector pairs = (Vector) callObservers.clone();
		for (int i = 0; i < pairs.size(); i++)
		{
			EventTargetPair pair = (EventTargetPair) pairs.elementAt(i);
			if (pair.handle.viaAddress == viaAddress)
				list.addElement(pair.target.getObserver());
		}
		return list;
	}

	EventTargetPair findCallObserver(CallObserver observer, boolean viaAddress)
	{
		for (int i = 0; i < callObservers.size(); i++)
		{
			EventTargetPair pair = (EventTargetPair) callObservers.elementAt(i);
			if (pair.target.getObserver() == observer && pair.handle.viaAddress == viaAddress)
				return pair;
		}
		return null;
	}

	/**
	 * A monitor ended (xref; 0 for all of them): the observers it served end their observation
	 * with the cause and the final private data. The device monitor serves the address and
	 * terminal observers, the calls-via-device monitor the call observers.
	 */
	void deliverPrivateData(int cause, Object privateData, int xref)
	{
		Vector addresses = new Vector();
		Vector terminals = new Vector();
		Vector pairs = new Vector();
		synchronized (this)
		{
			if (xref == 0 || xref == deviceMonitorCrossRefId)
			{
				addresses = (Vector) addressListeners.clone();
				terminals = (Vector) terminalListeners.clone();
				addressListeners.removeAllElements();
				terminalListeners.removeAllElements();
				if (deviceMonitorCrossRefId != xref)
					stopMonitor(deviceMonitorCrossRefId);
				else
					provider.removePendingObject(xref);
				deviceMonitorCrossRefId = 0;
			}
			if (xref == 0 || xref == callMonitorCrossRefId)
			{
				pairs = (Vector) callObservers.clone();
				callObservers.removeAllElements();
				if (callMonitorCrossRefId != xref)
					stopMonitor(callMonitorCrossRefId);
				else
					provider.removePendingObject(xref);
				callMonitorCrossRefId = 0;
			}
		}
		for (int i = 0; i < addresses.size(); i++)
			((AddressEventDispatcher) addresses.elementAt(i)).queueEventPair(this, cause, privateData);
		for (int i = 0; i < terminals.size(); i++)
			((TerminalEventDispatcher) terminals.elementAt(i)).queueEventPair(this, cause, privateData);
		for (int i = 0; i < pairs.size(); i++)
		{
			EventTargetPair pair = (EventTargetPair) pairs.elementAt(i);
			pair.target.endEventBatch(pair.handle.object, pair.handle.viaAddress, cause, privateData);
		}
	}

	/**
	 * RouteAddress.registerRouteCallback: route register (all devices for "AllRouteAddress"); the
	 * registration id routes the route requests here. One callback per device.
	 */
	synchronized void registerRouteCallback(RouteCallback callback)
		throws TsapiResourceUnavailableException
	{
		if (routeDispatcher != null)
		{
			if (routeDispatcher.getCallback() == callback)
				return;
			throw new TsapiResourceUnavailableException(4, 0, 0, "route callback already registered");
		}
		String name = getName();
		try
		{
			provider.protocolSession.routeRegister("AllRouteAddress".equals(name) ? null : name, null, new RouteRegisterReplyHandler(this));
		}
		catch (TsapiResourceUnavailableException e)
		{
			throw e;
		}
		catch (TsapiPlatformException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "registerRouteCallback failure");
		}
		RouteEventDispatcher target = null;
		Vector list = provider.getRouteListeners();
		for (int i = 0; i < list.size() && target == null; i++)
			if (((RouteEventDispatcher) list.elementAt(i)).getCallback() == callback)
				target = (RouteEventDispatcher) list.elementAt(i);
		if (target == null)
			target = new RouteEventDispatcher(provider, callback);
		target.incrementPending();
		if (routeSessions == null)
			routeSessions = new Hashtable();
		routeDispatcher = target;
		provider.putDeviceByHandle(routeRegisterId, this);
	}

	/**
	 * RouteAddress.cancelRouteCallback: route register cancel; the open route sessions end and the
	 * callback gets its callback-ended event.
	 */
	void cancelRouteCallback(RouteCallback callback)
	{
		RouteEventDispatcher target;
		synchronized (this)
		{
			target = routeDispatcher;
			if (target == null || target.getCallback() != callback)
				return;
			routeDispatcher = null;
		}
		try
		{
			provider.protocolSession.routeRegisterCancel(routeRegisterId, null, null);
		}
		catch (Exception e)
		{
		}
		provider.removeDeviceByHandle(routeRegisterId);
		target.queueCallEnd(this);
	}

	RouteCallback getRouteCallback()
	{
		RouteEventDispatcher target = routeDispatcher;
		return (target == null) ? null : target.getCallback();
	}

	/**
	 * The open route requests (TsapiRouteSession) of this device.
	 */
	Vector getActiveRouteSessions()
	{
		Vector list = new Vector();
		if (routeSessions != null)
			list.addAll(routeSessions.values());
		return list;
	}

	/**
	 * The dispatcher in list whose observer is the given one.
	 */
	static Object findListener(Vector list, Object observer)
	{
		for (int i = 0; i < list.size(); i++)
		{
			Object target = list.elementAt(i);
			if ((target instanceof AddressEventDispatcher && ((AddressEventDispatcher) target).getObserver() == observer)
				|| (target instanceof TerminalEventDispatcher && ((TerminalEventDispatcher) target).getObserver() == observer))
				return target;
		}
		return null;
	}

	static Vector observersOf(Vector listeners)
	{
		Vector list = (Vector) listeners.clone();
		for (int i = 0; i < list.size(); i++)
		{
			Object target = list.elementAt(i);
			list.setElementAt((target instanceof AddressEventDispatcher)
				? (Object) ((AddressEventDispatcher) target).getObserver()
				: ((TerminalEventDispatcher) target).getObserver(), i);
		}
		return list;
	}
}
