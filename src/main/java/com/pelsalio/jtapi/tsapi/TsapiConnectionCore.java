package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * A connection, a terminal connection, or both. A connection sits at an address and carries the
 * connection state (80 idle to 91 unknown); a terminal connection sits at a terminal and carries
 * the terminal state (96 idle to 103 unknown). On G3 a terminal connection is an object of its own
 * whose connection is delegate; otherwise one object plays both parts.
 */
final class TsapiConnectionCore
{
	ProviderImpl provider;
	ConnectionID connectionId;
	CallHandle call;
	TsapiDevice device;
	boolean isTerminalConnection;
	TsapiConnectionCore delegate;
	// the terminal connections of a G3 connection
	Vector terminalConnections = new Vector();
	int connectionState = 80;
	int terminalState = 96;
	boolean terminalCreated;
	TsapiConnectionCore parent;
	ObjectVector3 children = new ObjectVector3();
	TsapiTrunk trunk;
	Object privateData;
	boolean constructed;

	TsapiConnectionCore(ProviderImpl provider, ConnectionID connectionId, TsapiDevice device, boolean terminal)
	{
		this.provider = provider;
		this.connectionId = connectionId;
		this.device = device;
		isTerminalConnection = terminal;
	}

	/**
	 * Joins the call named by the connection id and the device, adding the creation events to
	 * events. Only a device that is a terminal gets a terminal connection; on G3 it gets its own
	 * object at protoDevice (the device the event reported), with the connection at device as
	 * delegate.
	 */
	synchronized void finishConstruction(TsapiDevice protoDevice, ObjectVector events)
	{
		try
		{
			if (connectionId != null)
				call = provider.getOrCreateCall(connectionId.callID);
			if (device != null)
			{
				device.updateObject();
				isTerminalConnection = isTerminalConnection && device.isTerminal;
			}
			else
				isTerminalConnection = false;
			if (isTerminalConnection && provider.definityG3)
			{
				delegate = (call == null) ? null : call.findConnection(connectionId);
				if (delegate == null)
				{
					delegate = new TsapiConnectionCore(provider, connectionId, device, false);
					delegate.finishConstruction(null, events);
				}
				delegate.terminalConnections.addElement(this);
				if (protoDevice != null)
					device = protoDevice;
			}
			else if (call != null)
				call.addConnection(this, events);
			if (isTerminalConnection)
			{
				terminalCreated = true;
				if (events != null)
					events.addElement(new EventHolder(13, this));
			}
			if (device != null)
				device.addConnection(this);
		}
		finally
		{
			constructed = true;
			notifyAll();
		}
	}

	/**
	 * One timed wait for finishConstruction in another thread.
	 */
	synchronized void waitForConstruction()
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
			throw new TsapiPlatformException(4, 0, "could not finish connection construction");
	}

	ConnectionID getConnectionID()
	{
		return connectionId;
	}

	/**
	 * Gives the connection a new id, moving it to the new key in the provider's table; the terminal
	 * connections of a G3 connection move with it.
	 */
	void setConnectionId(ConnectionID id)
	{
		ConnectionID old = connectionId;
		if (id == null || id.equals(old))
			return;
		synchronized (provider.connectionCache)
		{
			boolean cached = (old != null) && (provider.connectionCache.get(old) == this);
			if (cached)
				provider.removeConnection(old);
			connectionId = id;
			if (cached)
				provider.putConnection(this);
		}
		Vector list = (Vector) terminalConnections.clone();
		for (int i = 0; i < list.size(); i++)
		{
			TsapiConnectionCore tc = (TsapiConnectionCore) list.elementAt(i);
			if (old != null && old.equals(tc.connectionId))
				tc.setConnectionId(id);
		}
	}

	/**
	 * The connection state, read from the delegate when there is one.
	 */
	int getState()
	{
		return (delegate != null) ? delegate.connectionState : connectionState;
	}

	/**
	 * The terminal state, read from the first terminal connection of a G3 connection.
	 */
	int getTerminalState()
	{
		return (isTerminalConnection || terminalConnections.isEmpty()) ? terminalState
			: ((TsapiConnectionCore) terminalConnections.elementAt(0)).terminalState;
	}

	/**
	 * The connection: the delegate of a G3 terminal connection, else this object.
	 */
	TsapiConnectionCore getConnection()
	{
		return (delegate != null) ? delegate : this;
	}

	Vector getTerminalConnections()
	{
		if (isTerminalConnection && delegate == null)
		{
			Vector self = new Vector();
			self.addElement(this);
			return self;
		}
		return (Vector) terminalConnections.clone();
	}

	/**
	 * Sets the connection state (on the delegate when there is one) and adds the core and
	 * call-control events of the change to events, which may be null. A disconnected connection
	 * leaves its call and device.
	 */
	void setConnectionState(int state, ObjectVector events)
	{
		if (delegate != null)
		{
			delegate.setConnectionState(state, events);
			return;
		}
		int old;
		synchronized (this)
		{
			old = connectionState;
			if (old == state || state < 80)
				return;
			connectionState = state;
		}
		if (events != null)
		{
			int core = coreConnectionEvent(state);
			if (core != 0 && core != coreConnectionEvent(old))
			{
				events.addElement(new EventHolder(core, this));
				if (core == 8)
					events.addElement(new EventHolder(56, this));
			}
			int control = controlConnectionEvent(state);
			if (control != 0)
				events.addElement(new EventHolder(control, this));
		}
		if (state == 89)
			release(true);
	}

	/**
	 * Sets the terminal state of a terminal connection and adds its events to events, which may be
	 * null; the first state also reports the terminal connection's creation. A G3 connection passes
	 * it to its terminal connections; other objects ignore it. A dropped G3 terminal connection
	 * leaves its connection and device.
	 */
	void setTerminalState(int state, ObjectVector events)
	{
		if (!isTerminalConnection)
		{
			Vector list = (Vector) terminalConnections.clone();
			for (int i = 0; i < list.size(); i++)
				((TsapiConnectionCore) list.elementAt(i)).setTerminalState(state, events);
			return;
		}
		if (state < 96)
			return;
		int old;
		boolean created;
		synchronized (this)
		{
			old = terminalState;
			created = terminalCreated;
			if (old == state && created)
				return;
			terminalState = state;
			terminalCreated = true;
		}
		if (events != null)
		{
			if (!created)
				events.addElement(new EventHolder(13, this));
			int core = coreTerminalEvent(state);
			if (core != 0 && (core != coreTerminalEvent(old) || !created))
				events.addElement(new EventHolder(core, this));
			int control = controlTerminalEvent(state);
			if (control != 0)
				events.addElement(new EventHolder(control, this));
		}
		if (state == 102 && delegate != null)
			release(true);
	}

	/**
	 * Adds the events that describe the current state: the connection's creation and state, then
	 * those of its terminal connections.
	 */
	void collectEvents(ObjectVector events)
	{
		if (delegate != null)
		{
			addTerminalEvents(events);
			return;
		}
		events.addElement(new EventHolder(6, this));
		int core = coreConnectionEvent(connectionState);
		if (core != 0)
			events.addElement(new EventHolder(core, this));
		if (core == 8)
			events.addElement(new EventHolder(56, this));
		int control = controlConnectionEvent(connectionState);
		if (control != 0)
			events.addElement(new EventHolder(control, this));
		if (isTerminalConnection)
			addTerminalEvents(events);
		Vector list = (Vector) terminalConnections.clone();
		for (int i = 0; i < list.size(); i++)
			((TsapiConnectionCore) list.elementAt(i)).addTerminalEvents(events);
	}

	void addTerminalEvents(ObjectVector events)
	{
		events.addElement(new EventHolder(13, this));
		int core = coreTerminalEvent(terminalState);
		if (core != 0)
			events.addElement(new EventHolder(core, this));
		int control = controlTerminalEvent(terminalState);
		if (control != 0)
			events.addElement(new EventHolder(control, this));
	}

	void addChild(TsapiConnectionCore child)
	{
		if (!children.contains(child))
			children.addElement(child);
	}

	Vector getChildren()
	{
		return children;
	}

	void setRegisteredEntry(TsapiTrunk entry)
	{
		trunk = entry;
	}

	/**
	 * Removes the connection from its call, connection, parent and device and from the provider's
	 * table, so the next event for its id builds a new one.
	 */
	void detach()
	{
		if (parent != null)
		{
			parent.children.removeElement(this);
			parent = null;
		}
		release(false);
	}

	/**
	 * Takes the connection out of its call or connection and its device; a connection in the
	 * provider's table leaves it and, when park is set, is kept a while for late events.
	 */
	void release(boolean park)
	{
		if (delegate != null)
			delegate.terminalConnections.removeElement(this);
		else if (call != null)
			call.connections.removeElement(this);
		if (device != null)
			device.removeConnection(this);
		if (connectionId == null)
			return;
		boolean cached;
		synchronized (provider.connectionCache)
		{
			cached = (provider.connectionCache.get(connectionId) == this);
			if (cached)
				provider.removeConnection(connectionId);
		}
		if (cached && park)
			provider.auditConnection(this);
	}

	/**
	 * The core connection event id for a connection state: 8 in progress, 9 alerting, 7 connected,
	 * 10 disconnected, 11 failed, 12 unknown; 0 for idle.
	 */
	static int coreConnectionEvent(int state)
	{
		switch (state)
		{
		case 81:
		case 82:
			return 8;
		case 83:
			return 9;
		case 84:
		case 85:
		case 86:
		case 87:
		case 88:
			return 7;
		case 89:
			return 10;
		case 90:
			return 11;
		case 91:
			return 12;
		}
		return 0;
	}

	/**
	 * The call-control connection event id for a connection state (19 offered to 29 unknown).
	 */
	static int controlConnectionEvent(int state)
	{
		switch (state)
		{
		case 81:
			return 19;
		case 82:
			return 25;
		case 83:
			return 26;
		case 84:
			return 24;
		case 85:
			return 20;
		case 86:
			return 22;
		case 87:
			return 23;
		case 88:
			return 21;
		case 89:
			return 27;
		case 90:
			return 28;
		case 91:
			return 29;
		}
		return 0;
	}

	/**
	 * The core terminal connection event id: 15 ringing, 14 active, 16 passive, 17 dropped,
	 * 18 unknown; 0 for idle.
	 */
	static int coreTerminalEvent(int state)
	{
		switch (state)
		{
		case 97:
			return 15;
		case 98:
		case 99:
			return 14;
		case 100:
		case 101:
			return 16;
		case 102:
			return 17;
		case 103:
			return 18;
		}
		return 0;
	}

	/**
	 * The call-control terminal connection event id (30 talking to 36 unknown).
	 */
	static int controlTerminalEvent(int state)
	{
		switch (state)
		{
		case 97:
			return 35;
		case 98:
			return 30;
		case 99:
			return 31;
		case 100:
			return 32;
		case 101:
			return 33;
		case 102:
			return 34;
		case 103:
			return 36;
		}
		return 0;
	}
}
