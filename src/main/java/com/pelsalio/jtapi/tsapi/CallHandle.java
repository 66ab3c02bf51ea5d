package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.CallObserver;
import javax.telephony.callcenter.CallCenterTrunk;

/**
 * A call: its state (32 idle, 33 active, 34 invalid), connections, observers and call monitor, and
 * the call information the switch reports. It is also the reply handler of its call snapshots.
 */
final class CallHandle implements EventHandler
{
	// the filter of every monitor started here: no event is filtered out
	static final VersionInfo2 monitorFilter = new VersionInfo2(0, 0, 0, 0, false);
	// local connection state of a snapshot (-1 none to 6 fail) to connection and terminal state
	static final int[] snapshotConnectionStates = { 91, 89, 84, 83, 88, 88, 82, 90 };
	static final int[] snapshotTerminalStates = { 103, 102, 98, 97, 98, 99, -1, 102 };
	static int lastHandle = 0;

	ProviderImpl provider;
	int callID;
	int handle;
	int state = 32;
	ObjectVector3 connections = new ObjectVector3();
	// EventTargetPair: an observer's dispatcher and the device key it came through (null: the call)
	Vector observers = new Vector();
	// dispatchers that get the call's current picture when the pending snapshot arrives
	Vector snapshotObservers = new Vector();
	// ResultCallbacks run when the pending snapshot arrives
	Vector snapshotCallbacks = new Vector();
	boolean snapshotPending;
	boolean snapshotOk;
	int snapshotCount;
	int snapshotCause = 110;
	boolean deferring;
	boolean ended;
	int lastCause = 100;
	int monitorCrossRefId;
	CallHandle replacement;
	TsapiConnectionCore conferenceController;
	TsapiConnectionCore transferController;
	TsapiDevice callingAddress;
	TsapiDevice callingTerminal;
	TsapiDevice calledAddress;
	TsapiDevice lastRedirectedAddress;
	TsapiDevice deliveringDevice;
	TsapiDevice distributingDevice;
	UserToUserInfo userToUserInfo;
	LookaheadInfo lookaheadInfo;
	UserEnteredCode userEnteredCode;
	OriginalCallInfo originalCallInfo;
	short reasonCode;
	String ucid;
	FlagCountMessage callOriginatorInfo;
	boolean extraFlag;
	String dtmfDigits;
	Vector trunks = new Vector();
	Object privateData;

	/**
	 * A call with an id enters the provider's call table; one without (a new call of the
	 * application) enters the table of calls with unknown ids under its handle.
	 */
	CallHandle(ProviderImpl provider, int callID)
	{
		this.provider = provider;
		this.callID = callID;
		synchronized (CallHandle.class)
		{
			handle = ++lastHandle;
		}
		if (callID != 0)
			provider.putCall(this);
		else
			provider.putUnknownCall(this);
	}

	/**
	 * Moves the call to state 33 (event 4) or 34. Going to 34 drops every terminal connection and
	 * connection, invalidates the trunks and adds event 5; 34 is final.
	 */
	void setState(int newState, ObjectVector events)
	{
		synchronized (this)
		{
			if (state == newState || state == 34)
				return;
			state = newState;
		}
		if (newState == 33 && events != null)
			events.addElement(new EventHolder(4, this));
		if (newState != 34)
			return;
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore) list.elementAt(i);
			Vector terminals = connection.getTerminalConnections();
			for (int j = 0; j < terminals.size(); j++)
				((TsapiConnectionCore) terminals.elementAt(j)).setTerminalState(102, events);
			connection.setConnectionState(89, events);
		}
		list = (Vector) trunks.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiTrunk trunk = (TsapiTrunk) list.elementAt(i);
			trunk.state = CallCenterTrunk.INVALID_TRUNK;
			provider.removeTrunk(trunk.name);
			if (events != null)
				events.addElement(new EventHolder(55, trunk));
		}
		if (events != null)
			events.addElement(new EventHolder(5, this));
	}

	boolean isDone()
	{
		return state == 34;
	}

	boolean isEnded()
	{
		return ended;
	}

	void setEnded(boolean ended)
	{
		this.ended = ended;
	}

	void setDeferring(boolean deferring)
	{
		this.deferring = deferring;
	}

	void setLastCause(int cause)
	{
		lastCause = cause;
	}

	/**
	 * Ends an event batch: an invalid call leaves the provider's call tables and is kept a while
	 * for late events. When a device with observers has left a live call, a call snapshot tells
	 * whether the call goes on without it; its observers leave then (snapshotDone).
	 */
	void finishEvent(int cause)
	{
		if (state != 34)
		{
			if (strays().size() > 0)
				refresh(true);
			return;
		}
		if (callID == 0)
		{
			provider.removeUnknownCall(handle);
			return;
		}
		synchronized (provider.callCache)
		{
			if (provider.callCache.get(new Integer(callID)) != this)
				return;
			provider.removeCall(callID);
		}
		provider.auditCall(this);
	}

	/**
	 * Adds a new connection; an idle call becomes active first.
	 */
	void addConnection(TsapiConnectionCore connection, ObjectVector events)
	{
		if (state == 32)
			setState(33, events);
		if (!connections.contains(connection))
			connections.addElement(connection);
		if (events != null)
			events.addElement(new EventHolder(6, connection));
	}

	/**
	 * Takes over connections (of a merge), moving each from the call it was in; terminal
	 * connections stand for their connection. The merge lists all of the call's connections: the
	 * others are dropped.
	 */
	void addConnections(Vector list, ObjectVector events)
	{
		Vector seen = new Vector();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = ((TsapiConnectionCore) list.elementAt(i)).getConnection();
			seen.addElement(connection);
			if (connection.call != this)
			{
				if (connection.call != null)
					connection.call.connections.removeElement(connection);
				connection.call = this;
				Vector terminals = connection.getTerminalConnections();
				for (int j = 0; j < terminals.size(); j++)
					((TsapiConnectionCore) terminals.elementAt(j)).call = this;
			}
			if (!connections.contains(connection))
				connections.addElement(connection);
		}
		dropOthers(seen, events);
		if (state == 32 && connections.size() > 0)
			setState(33, events);
	}

	/**
	 * The entries of the observers that came through a device the call does not reach.
	 */
	Vector strays()
	{
		Vector list = (Vector) observers.clone();
		for (int i = list.size() - 1; i >= 0; i--)
		{
			ObjectFlagKey key = ((EventTargetPair) list.elementAt(i)).handle;
			if (key == null || reaches((TsapiDevice) key.object))
				list.removeElementAt(i);
		}
		return list;
	}

	/**
	 * Whether the device has a connection or terminal connection in this call.
	 */
	boolean reaches(TsapiDevice device)
	{
		Vector list = (Vector) device.connections.clone();
		for (int i = 0; i < list.size(); i++)
			if (((TsapiConnectionCore) list.elementAt(i)).call == this)
				return true;
		return false;
	}

	TsapiConnectionCore findConnection(TsapiDevice device)
	{
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore) list.elementAt(i);
			if (connection.device == device)
				return connection;
		}
		return null;
	}

	TsapiConnectionCore findConnection(ConnectionID id)
	{
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore) list.elementAt(i);
			if (connection.connectionId != null && connection.connectionId.equals(id))
				return connection;
		}
		return null;
	}

	/**
	 * The far end of the call for the given connection: another connection at a device that is
	 * not one of the provider's terminals (a trunk or external party).
	 */
	TsapiConnectionCore findRelatedConnection(TsapiConnectionCore connection)
	{
		TsapiConnectionCore own = (connection == null) ? null : connection.getConnection();
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore other = (TsapiConnectionCore) list.elementAt(i);
			if (other != own && other.device != null)
			{
				other.device.updateObject();
				if (!other.device.isTerminal)
					return other;
			}
		}
		return null;
	}

	/**
	 * Records the calling device; it is the calling terminal too when it is one of the provider's
	 * terminals. A null device changes nothing.
	 */
	void setCallingDevice(TsapiDevice device)
	{
		if (device == null)
			return;
		callingAddress = device;
		device.updateObject();
		callingTerminal = device.isTerminal ? device : null;
	}

	/**
	 * Gives the call its switch id. When another live call already has that id and this one
	 * yields to it, this call is merged into the other (replacement); otherwise this call takes
	 * the id and starts its call monitor, with a call snapshot, if it has observers of its own.
	 */
	void setCallId(int id)
	{
		CallHandle other;
		synchronized (provider.callCache)
		{
			if (id == 0 || id == callID || replacement != null)
				return;
			other = (CallHandle) provider.callCache.get(new Integer(id));
			if (other != null && other != this && yieldsTo(other))
				replacement = other;
			else
			{
				if (callID == 0)
					provider.removeUnknownCall(handle);
				else if (provider.callCache.get(new Integer(callID)) == this)
					provider.removeCall(callID);
				callID = id;
				provider.putCall(this);
			}
		}
		if (replacement != null)
			replacement.mergeFrom(this);
		else if (hasOwnObservers())
		{
			// the switch's first events went out before the monitor: a snapshot tells them
			startMonitor();
			refresh(true);
		}
	}

	/**
	 * A call without connections yields to one that has them.
	 */
	boolean yieldsTo(CallHandle other)
	{
		return other != null && other != this && connections.size() == 0 && other.connections.size() > 0;
	}

	/**
	 * Takes over a call merged into this one: the other call points here, call information this
	 * call lacks is copied, and its remaining observers move here (an observer already here ends
	 * its observation of the other call). The other call's monitor stops.
	 */
	void mergeFrom(CallHandle other)
	{
		if (other == null || other == this)
			return;
		other.replacement = this;
		if (userToUserInfo == null)
			userToUserInfo = other.userToUserInfo;
		if (lookaheadInfo == null)
			lookaheadInfo = other.lookaheadInfo;
		if (userEnteredCode == null)
			userEnteredCode = other.userEnteredCode;
		if (originalCallInfo == null)
			originalCallInfo = other.originalCallInfo;
		if (ucid == null)
			ucid = other.ucid;
		if (callingAddress == null)
		{
			callingAddress = other.callingAddress;
			callingTerminal = other.callingTerminal;
		}
		if (calledAddress == null)
			calledAddress = other.calledAddress;
		Vector moved;
		synchronized (other)
		{
			moved = (Vector) other.observers.clone();
			other.observers.removeAllElements();
		}
		other.stopMonitor();
		Vector endings = new Vector();
		synchronized (this)
		{
			for (int i = 0; i < moved.size(); i++)
			{
				EventTargetPair pair = (EventTargetPair) moved.elementAt(i);
				if (hasObserver(pair.target))
				{
					if (!endings.contains(pair.target))
						endings.addElement(pair.target);
				}
				observers.addElement(pair);
			}
		}
		for (int i = 0; i < endings.size(); i++)
			((CallObserverDispatcher) endings.elementAt(i)).endEventBatch(other, false, 100, null);
		if (callID != 0 && state != 34 && hasOwnObservers())
			startMonitor();
	}

	void applyRegisteredEntry(TsapiTrunk entry, ObjectVector events)
	{
		if (entry == null || trunks.contains(entry))
			return;
		entry.call = this;
		entry.state = CallCenterTrunk.VALID_TRUNK;
		trunks.addElement(entry);
		provider.putTrunk(entry.name, entry);
		if (events != null)
			events.addElement(new EventHolder(54, entry));
	}

	/**
	 * Adds the events that describe the call as it is: active, then each connection with its
	 * terminal connections.
	 */
	void fill(ObjectVector events)
	{
		if (state == 33)
			events.addElement(new EventHolder(4, this));
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
			((TsapiConnectionCore) list.elementAt(i)).collectEvents(events);
	}

	/**
	 * The dispatchers of the call's observers, each once.
	 */
	synchronized Vector getObservers()
	{
		Vector list = new Vector();
		for (int i = 0; i < observers.size(); i++)
		{
			CallObserverDispatcher target = ((EventTargetPair) observers.elementAt(i)).target;
			if (!list.contains(target))
				list.addElement(target);
		}
		return list;
	}

	/**
	 * The CallObservers of the call, each once.
	 */
	Vector getCallObservers()
	{
		Vector list = getObservers();
		for (int i = 0; i < list.size(); i++)
			list.setElementAt(((CallObserverDispatcher) list.elementAt(i)).getObserver(), i);
		return list;
	}

	synchronized boolean hasObserver(CallObserverDispatcher target)
	{
		for (int i = 0; i < observers.size(); i++)
			if (((EventTargetPair) observers.elementAt(i)).target == target)
				return true;
		return false;
	}

	/**
	 * Whether an observer was added to the call itself, which needs the call monitor.
	 */
	synchronized boolean hasOwnObservers()
	{
		for (int i = 0; i < observers.size(); i++)
			if (((EventTargetPair) observers.elementAt(i)).handle == null)
				return true;
		return false;
	}

	/**
	 * Call.addObserver: the observer is added to the call itself.
	 */
	void addObserver(CallObserver observer)
	{
		attachObserver(dispatcherFor(provider, observer), null, true);
	}

	/**
	 * Call.removeObserver: ends the observation through the call itself.
	 */
	void removeObserver(CallObserver observer)
	{
		Vector list = getObservers();
		for (int i = 0; i < list.size(); i++)
		{
			CallObserverDispatcher target = (CallObserverDispatcher) list.elementAt(i);
			if (target.getObserver() == observer)
				detachObserver(target, null, 100);
		}
	}

	/**
	 * Adds an observer's dispatcher, directly (key null) or through a device. The dispatcher's
	 * observation of the call begins with its first entry. An observer of an invalid call is ended
	 * at once. One added to the call itself needs the call monitor; with snapshot set the observer
	 * gets the call's current picture once a call snapshot arrives, else one that joins the call
	 * through a device gets the changes a call snapshot brings.
	 */
	void attachObserver(CallObserverDispatcher target, ObjectFlagKey key, boolean snapshot)
	{
		boolean first;
		synchronized (this)
		{
			for (int i = 0; i < observers.size(); i++)
			{
				EventTargetPair pair = (EventTargetPair) observers.elementAt(i);
				if (pair.target == target && pair.handle == key)
					return;
			}
			first = !hasObserver(target);
			// an observer that follows the call already has its picture
			snapshot = snapshot && !hasObserver(target);
			if (!hasObserver(target))
				target.beginEventBatch();
			observers.addElement(new EventTargetPair(target, key));
		}
		if (state == 34)
		{
			detachObserver(target, key, lastCause);
			return;
		}
		if (callID == 0)
			return;
		if (key == null)
			startMonitor();
		if (snapshot)
			takeSnapshotFor(target, key == null);
		else if (first)
			refresh(true);
	}

	/**
	 * Removes an observer's entry for the given key; its observation of the call ends with its
	 * last entry. The call monitor stops with the last observer of the call itself.
	 */
	void detachObserver(CallObserverDispatcher target, ObjectFlagKey key, int cause)
	{
		boolean last;
		synchronized (this)
		{
			boolean removed = false;
			for (int i = observers.size() - 1; i >= 0; i--)
			{
				EventTargetPair pair = (EventTargetPair) observers.elementAt(i);
				if (pair.target == target && pair.handle == key)
				{
					observers.removeElementAt(i);
					removed = true;
				}
			}
			if (!removed)
				return;
			last = !hasObserver(target);
			if (last)
				snapshotObservers.removeElement(target);
		}
		if (last)
			target.endEventBatch(this, false, cause, null);
		if (!hasOwnObservers())
			stopMonitor();
	}

	/**
	 * The observer gets the call's current picture (cause 110): after a call snapshot when the
	 * switch supports it, at once from the local state otherwise. For an observer of the call itself
	 * the snapshot also completes the call monitor's start (CallMonitorStartCompletion).
	 */
	void takeSnapshotFor(CallObserverDispatcher target, boolean own)
	{
		if (provider.capabilities.getSlot67() == 0)
		{
			ObjectVector picture = new ObjectVector();
			fill(picture);
			target.queueEvents(picture, 110, true);
			return;
		}
		int xref;
		synchronized (this)
		{
			if (!snapshotObservers.contains(target))
				snapshotObservers.addElement(target);
			deferring = true;
			xref = monitorCrossRefId;
		}
		deferUntilSnapshot(null, (own && xref != 0) ? new CallMonitorStartCompletion(this, xref) : null, false, 110);
	}

	/**
	 * Starts the call monitor unless it runs; its cross-reference id routes the call's events
	 * here.
	 */
	synchronized void startMonitor()
	{
		if (monitorCrossRefId != 0 || callID == 0)
			return;
		try
		{
			EventMessage reply = provider.protocolSession.monitorCall(firstConnectionId(), monitorFilter, null);
			monitorCrossRefId = ((ConnectionWrapperMessage) reply.data).count;
		}
		catch (TsapiPlatformException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw failure(e, "monitor call failure");
		}
		provider.putPendingObject(monitorCrossRefId, this);
	}

	void stopMonitor()
	{
		int xref;
		synchronized (this)
		{
			xref = monitorCrossRefId;
			monitorCrossRefId = 0;
		}
		if (xref == 0)
			return;
		provider.removePendingObject(xref);
		cancelMonitor(provider, xref);
	}

	/**
	 * The monitor ended: every observer's observation of the call ends with the cause and the
	 * final private data, and the call monitor stops (the switch has already stopped the monitor
	 * with cross-reference id xref, so that one is not cancelled).
	 */
	void deliverPrivateData(int cause, Object privateData, int xref)
	{
		Vector targets;
		int monitor;
		synchronized (this)
		{
			targets = getObservers();
			observers.removeAllElements();
			snapshotObservers.removeAllElements();
			monitor = monitorCrossRefId;
			monitorCrossRefId = 0;
		}
		if (monitor != 0)
		{
			provider.removePendingObject(monitor);
			if (monitor != xref)
				cancelMonitor(provider, monitor);
		}
		for (int i = 0; i < targets.size(); i++)
			((CallObserverDispatcher) targets.elementAt(i)).endEventBatch(this, false, cause, privateData);
	}

	/**
	 * Runs callback once a call snapshot of the connection (null: one of the call's) has been
	 * applied, sending the snapshot request unless one is pending. The callback gets true and the
	 * snapshot's events when the snapshot succeeded. With wait the caller blocks until then.
	 */
	void deferUntilSnapshot(ConnectionID id, ResultCallback callback, boolean wait, int cause)
	{
		boolean send;
		int count;
		synchronized (this)
		{
			if (callback != null)
				snapshotCallbacks.addElement(callback);
			snapshotCause = cause;
			send = !snapshotPending;
			snapshotPending = true;
			count = snapshotCount;
		}
		if (send)
		{
			boolean sent = false;
			if (provider.capabilities.getSlot67() != 0)
			{
				try
				{
					provider.protocolSession.snapshotCall((id != null) ? id : firstConnectionId(), null, this);
					sent = true;
				}
				catch (TsapiPlatformException e)
				{
				}
			}
			if (!sent)
				snapshotDone(false, null);
		}
		if (wait)
		{
			synchronized (this)
			{
				if (snapshotCount == count)
				{
					try
					{
						wait(ProviderImpl.initTimeoutMs);
					}
					catch (InterruptedException e)
					{
					}
				}
			}
		}
	}

	/**
	 * The reply to a call snapshot: a DeviceListMessage on success, a CSTA failure (53) otherwise:
	 * the switch does not know the call, which lists no connection.
	 */
	public void handleEvent(EventMessage event)
	{
		if (event == null || event.header.first != 5)
			return;
		if (event.data instanceof DeviceListMessage)
			snapshotDone(true, ((DeviceListMessage) event.data).devices);
		else if (event.header.second == 53)
			snapshotDone(false, new DeviceConnectionMessage[0]);
	}

	/**
	 * Applies a snapshot (items null: none arrived): the listed connections take the reported
	 * states and the others (but idle ones) are dropped; a call with none listed ends, and the
	 * observers of a device the live call left leave it. Deferral ends; the new observers get the
	 * call's picture, the others the changes unless a deferred event or merge waits (it reports the
	 * call itself), then the waiting callbacks run in order, and the observation of an ended call
	 * ends.
	 */
	void snapshotDone(boolean ok, DeviceConnectionMessage[] items)
	{
		ObjectVector changes = new ObjectVector();
		if (items != null)
			applySnapshot(items, changes);
		Vector list = (state == 34) ? new Vector() : strays();
		for (int i = 0; i < list.size(); i++)
		{
			EventTargetPair pair = (EventTargetPair) list.elementAt(i);
			detachObserver(pair.target, pair.handle, 100);
		}
		Vector callbacks;
		Vector fresh;
		int cause;
		synchronized (this)
		{
			callbacks = (Vector) snapshotCallbacks.clone();
			snapshotCallbacks.removeAllElements();
			fresh = (Vector) snapshotObservers.clone();
			snapshotObservers.removeAllElements();
			snapshotPending = false;
			deferring = false;
			snapshotOk = ok;
			snapshotCount++;
			cause = snapshotCause;
			notifyAll();
		}
		if (fresh.size() > 0)
		{
			ObjectVector picture = new ObjectVector();
			fill(picture);
			for (int i = 0; i < fresh.size(); i++)
				((CallObserverDispatcher) fresh.elementAt(i)).queueEvents(picture, cause, true);
		}
		boolean reported = false;
		for (int i = 0; i < callbacks.size(); i++)
			reported = reported || !(callbacks.elementAt(i) instanceof CallMonitorStartCompletion);
		if (changes.size() > 0 && !reported)
		{
			Vector targets = getObservers();
			for (int i = 0; i < targets.size(); i++)
				if (!fresh.contains(targets.elementAt(i)))
					((CallObserverDispatcher) targets.elementAt(i)).queueEvents(changes, cause, false);
		}
		for (int i = 0; i < callbacks.size(); i++)
			((ResultCallback) callbacks.elementAt(i)).handle(ok, new ObjectVector(), null);
		if (state == 34)
			deliverPrivateData(cause, null, 0);
		finishEvent(cause);
	}

	void applySnapshot(DeviceConnectionMessage[] items, ObjectVector events)
	{
		Vector seen = new Vector();
		for (int i = 0; i < items.length; i++)
		{
			DeviceConnectionMessage item = items[i];
			if (item == null || item.connectionId == null)
				continue;
			TsapiDevice device = provider.getOrCreateDevice(item.deviceId, item.connectionId);
			if (device == null)
				continue;
			TsapiConnectionCore connection = provider.getOrCreateConnectionEx(item.connectionId, device, events, device);
			int index = (item.flags >= -1 && item.flags <= 6) ? item.flags + 1 : 0;
			connection.setConnectionState(snapshotConnectionStates[index], events);
			connection.setTerminalState(snapshotTerminalStates[index], events);
			seen.addElement(connection.getConnection());
		}
		dropOthers(seen, events);
		if (seen.size() == 0)
			setState(34, events);
	}

	/**
	 * Drops the connections that are not in seen.
	 */
	void dropOthers(Vector seen, ObjectVector events)
	{
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore) list.elementAt(i);
			// an idle connection (made by the application) is not at the switch yet
			if (seen.contains(connection) || connection.getState() == 80)
				continue;
			Vector terminals = connection.getTerminalConnections();
			for (int j = 0; j < terminals.size(); j++)
				((TsapiConnectionCore) terminals.elementAt(j)).setTerminalState(102, events);
			connection.setConnectionState(89, events);
		}
	}

	/**
	 * Takes a call snapshot and waits for it; false when it failed (the switch does not know the
	 * call any more). Without snapshot support only an invalid call gives false.
	 */
	boolean refresh()
	{
		if (callID == 0 || state == 34 || provider.capabilities.getSlot67() == 0)
			return state != 34;
		deferUntilSnapshot(null, null, true, 110);
		return snapshotOk;
	}

	/**
	 * Starts a call snapshot without waiting when forced or when a connection's state is unknown.
	 */
	void refresh(boolean force)
	{
		if (callID == 0 || state == 34)
			return;
		boolean unknown = force;
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size() && !unknown; i++)
			unknown = ((TsapiConnectionCore) list.elementAt(i)).getState() == 91;
		if (unknown)
			deferUntilSnapshot(null, null, false, 110);
	}

	/**
	 * A connection id naming the call, for call requests: a connection's that carries the call id,
	 * else one with the call id only.
	 */
	ConnectionID firstConnectionId()
	{
		Vector list = (Vector) connections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			ConnectionID id = ((TsapiConnectionCore) list.elementAt(i)).connectionId;
			if (id != null && id.callID == callID)
				return id;
		}
		return new ConnectionID(callID, "", (short) 0);
	}

	/**
	 * The provider's dispatcher for an observer, made and registered when it has none.
	 */
	static CallObserverDispatcher dispatcherFor(ProviderImpl provider, CallObserver observer)
	{
		synchronized (provider.callObserverListeners)
		{
			Vector list = provider.getCallObserverListeners();
			for (int i = 0; i < list.size(); i++)
			{
				CallObserverDispatcher target = (CallObserverDispatcher) list.elementAt(i);
				if (target.getObserver() == observer)
					return target;
			}
			return new CallObserverDispatcher(provider, observer);
		}
	}

	/**
	 * Stops a monitor; a failure (the monitor is already gone) is ignored, and nothing is sent
	 * once the provider shuts down.
	 */
	static void cancelMonitor(ProviderImpl provider, int xref)
	{
		if (provider.state == ITsapiProvider.TSAPI_SHUTDOWN)
			return;
		try
		{
			provider.protocolSession.requestMonitorCancel(xref, null, null);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * A request failure as a platform exception, keeping the type and code of an ITsapiException.
	 */
	static TsapiPlatformException failure(Exception e, String text)
	{
		if (e instanceof ITsapiException)
			return new TsapiPlatformException(((ITsapiException) e).getErrorType(), ((ITsapiException) e).getErrorCode(), text);
		return new TsapiPlatformException(4, 0, text);
	}
}
