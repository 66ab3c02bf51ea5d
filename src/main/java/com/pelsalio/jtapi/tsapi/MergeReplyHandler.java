/*
 * Applies a reply that lists the parties of conn. Each listed device is matched first to a
 * connection already on conn, then to one on peer, and is otherwise given a new connection. All
 * resulting connections are added to conn, peer is moved to state 34 with its observers told, and
 * peer is then merged into conn. Collected events go straight to conn's observers unless some new
 * connection is pending; in that case they are handed with the pending list to a
 * DeferredMergeDelivery passed to deferUntilSnapshot.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class MergeReplyHandler implements EventHandler {

    CallHandle conn, peer;
    TsapiConnectionCore lastConnection;
    int eventType;

    /**
     * eventType fixes both the header.second value the handler accepts and which body layout the
     * switch reads. peer may be null, and every use of it is guarded.
     */
    MergeReplyHandler(CallHandle calllistener, CallHandle call2, int i) {
	conn = calllistener;
	peer = call2;
	eventType = i;
	lastConnection = null;
    }

    public void handleEvent(EventMessage message) {
	if(message == null || message.header.first != 5 ||
           message.header.second != eventType)
		return;
	// A call already in state 34, the state this handler gives peer, is left untouched.
	if(conn.state == 34)
	    return;
	int eventId = 0;
	ConnectionDevicePair[] items = null;
	ConnectionID callConnectionId = null;
	// Each case reads the reply's own connection ID and party list and may overwrite conn.ucid
	// with a name from private data. Any eventType other than 52, 90 or 12 leaves items null, so
	// the method stops right after storing private data.
	switch(eventType) {
	case 52: // ConnectionListMessage
	    callConnectionId = ((ConnectionListMessage)message.data).connectionId;
	    items = ((ConnectionListMessage)message.data).items;
	    if(message.privateData instanceof ServiceNameMessage) {
		String name = ((ServiceNameMessage)message.privateData).serviceName;
		if(name != null)
		    conn.ucid = name;
	    }
	    eventId = 212;
	    break;

	case 90: // ConnectionInfoPacket
	    // Unlike the other two cases, a wrong private-data type here returns before
	    // conn.privateData is set.
	    if(!(message.privateData instanceof ConnectionInfoPacket))
		return;
	    ConnectionInfoPacket message3 = (ConnectionInfoPacket)message.privateData;
	    callConnectionId = message3.connectionId;
	    items = message3.items;
	    eventId = 207;
	    if(((ConnectionInfoPacket)message.privateData).name != null)
		conn.ucid = ((ConnectionInfoPacket)message.privateData).name;
	    break;

	case 12: // ConnectionDataMessage
	    callConnectionId = ((ConnectionDataMessage)message.data).connectionId;
	    items = ((ConnectionDataMessage)message.data).items;
	    if(message.privateData instanceof NameMessage3) {
		String name = ((NameMessage3)message.privateData).name;
		if(name != null)
		    conn.ucid = name;
	    }
	    eventId = 207;
	    break;
	}
	conn.privateData = message.privateData;	
	if(items == null || items.length <= 0)
		return;
	conn.setCallId(callConnectionId.callID);
	// setCallId may leave conn replaced. The field itself is reassigned, so every later step and
	// any later reply work on the replacement.
	conn = conn.replacement != null ? conn.replacement : conn;
	// connections that still have to be activated through the dispatcher
	ObjectVector3 pending = new ObjectVector3();
	ObjectVector3 vector = new ObjectVector3();
	ObjectVector3 vector2 = null;
	TsapiConnectionCore connection = null;
	TsapiConnectionCore sub = null;
	Vector connectionList = conn.connections;
	Vector connList = peer != null ? peer.connections : null;
	ObjectVector events = new ObjectVector();
	// Example: with three items, where A is already on conn, B is only on peer, and C is on
	// neither while slot 67 is set, A keeps its connection with the new ID, and B gets a fresh
	// connection copying peer's states. C is created and queued in pending, and all three end up
	// in vector.
	for(int i = 0; i < items.length; i++) {
	    boolean match = false;
	    TsapiDevice device = conn.provider.getOrCreateDevice(items[i].deviceId, 
							      items[i].connectionId);
	    if(device == null) continue;
	    if(connectionList != null) {
		vector2 = (ObjectVector3)connectionList.clone();
		// A connection that has children is matched only through its children, never by its own
		// device. The clones keep the scan on a fixed snapshot even if the underlying vectors
		// change.
		for(int j = 0; j < vector2.size(); j++) {
		    connection = (TsapiConnectionCore)vector2.elementAt(j);
		    Vector vector5 = connection.getChildren();
		    if(vector5 != null && vector5.size() > 0) {
			ObjectVector3 vector6 = (ObjectVector3)vector5.clone();
			for(int k = 0; k < vector6.size(); k++) {
			    sub = (TsapiConnectionCore)vector6.elementAt(k);
			    if(sub.device == device) {
				sub.setConnectionId(items[i].connectionId);
				vector.addElement(sub);
				connection = sub;
				match = true;
				break;
			    }
			}
		    } else if(connection.device == device) {
			connection.setConnectionId(items[i].connectionId);
			vector.addElement(connection);
			match = true;
			break;
		    }
		    if(match)
			break;
		}
	    }
	    if(!match) {
		ObjectVector events2 = new ObjectVector();
		connection = conn.provider.getOrCreateConnectionEx(items[i].connectionId,
								 device, events2, device);
		// cause is the delegate's state for a terminal connection with a delegate, otherwise the
		// connection's own state.
		int cause = connection.isTerminalConnection && connection.delegate != null ?
		    connection.delegate.getState() : connection.connectionState;
		int detail = connection.terminalState;
		// A connection with cause 89 or detail 102, or one of another call (a party of peer keeps
		// its ID), is removed from connectionCache and recreated under the same ID. Events from
		// both calls accumulate in events2.
		if(cause == 89 || detail == 102 || connection.call != conn) {
		    if(items[i].connectionId != null)
			conn.provider.connectionCache.remove(items[i].connectionId);
		    connection = conn.provider.getOrCreateConnectionEx(items[i].connectionId,
								     device, events2, device);
		}
		// On a match in peer, the creation events in events2 join events, and the new connection
		// copies the peer connection's connection and terminal states. Without a peer match,
		// events2 never reaches events.
		if(connList != null) {
		    vector2 = (ObjectVector3)connList.clone();
		    for(int l = 0; l < vector2.size(); l++) {
			TsapiConnectionCore call2 = (TsapiConnectionCore)vector2.elementAt(l);
			Vector vector7 = call2.getChildren();
			if(vector7 != null && vector7.size() > 0) {
			    ObjectVector3 vector8 = (ObjectVector3)vector7.clone();
			    for(int i2 = 0; i2 < vector8.size(); i2++) {
				TsapiConnectionCore sub2 = (TsapiConnectionCore)vector8.elementAt(i2);
				if(connection.device == sub2.device) {
				    for(int j2 = 0; j2 < events2.size(); j2++)
					events.addElement(events2.elementAt(j2));
				    connection.setConnectionState(sub2.isTerminalConnection && sub2.delegate != null ? 
						       sub2.delegate.getState() : sub2.connectionState, events);
				    connection.setTerminalState(sub2.terminalState, events);
				    match = true;
				    break;
				}
			    }
			} else if(connection.device == call2.device) {
			    for(int k2 = 0; k2 < events2.size(); k2++)
				events.addElement(events2.elementAt(k2));
			    connection.setConnectionState(call2.isTerminalConnection && call2.delegate != null ?
					       call2.delegate.getState() : call2.connectionState, events);
			    connection.setTerminalState(call2.getTerminalState(), events);
			    match = true;
			    break;
			}
			if(match)
			    break;
		    }
		}
		if(!match) {
		    // With capability slot 67 set, the connection waits in pending, as its delegate when
		    // it is a definityG3 terminal connection. Otherwise it is forced to states 91 and 103
		    // at once.
		    if(conn.provider.capabilities.getSlot67() != 0)
		        pending.addElement(connection.provider.definityG3 && connection.isTerminalConnection ?
					  connection.delegate : connection);
		    else {
			connection.setConnectionState(91, events);
			connection.setTerminalState(103, events);
		    }
		}
		vector.addElement(connection);
	    }
	    // lastConnection ends as the connection for the item whose ID equals the reply's own
	    // connection ID.
	    if(items[i].connectionId.equals(callConnectionId))
		lastConnection = connection;
	}
	conn.addConnections(vector, events);
	ObjectVector events3 = new ObjectVector();
	// peer's state change is reported to peer's own observers before mergeFrom folds peer into
	// conn. When peer is null, events3 stays empty and no observers are read.
	if(peer != null)
	    peer.setState(34, events3);
	if(events3.size() > 0) {
	    Vector observers = peer.getObservers();
	    for(int k3 = 0; k3 < observers.size(); k3++) {
		CallObserverDispatcher dispatcher = (CallObserverDispatcher)observers.elementAt(k3);
		dispatcher.queueEvents(events3, eventId, false);
	    }
	}
	if(peer != null)
	    conn.mergeFrom(peer);
	// When any connection is pending, events are not delivered here. conn is set deferring, and
	// the events, the pending list and eventId go to a DeferredMergeDelivery registered against
	// the first pending connection's ID.
	if(pending.size() > 0) {
	    conn.setDeferring(true);
	    DeferredMergeDelivery dispatcher = new DeferredMergeDelivery(conn, eventId, null, events, pending);
	    conn.deferUntilSnapshot(((TsapiConnectionCore)pending.elementAt(0)).getConnectionID(), dispatcher, false,
			   110);
	} else if(events.size() > 0) {
	    Vector obs = conn.getObservers();
	    for(int i4 = 0; i4 < obs.size(); i4++) {
		CallObserverDispatcher dispatcher2 = (CallObserverDispatcher)obs.elementAt(i4);
		dispatcher2.queueEvents(events, eventId, false);
	    }
	}
    }
}
