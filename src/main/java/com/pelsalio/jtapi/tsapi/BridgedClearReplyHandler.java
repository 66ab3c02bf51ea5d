/*
 * When a reply carrying an UnknownBodyPacket arrives, copies its private data onto the connection,
 * sets the connection's terminal state to 100, and queues the resulting events to each observer of
 * the connection's call, also passing 100.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class BridgedClearReplyHandler
     implements EventHandler {

    TsapiConnectionCore connection;

    BridgedClearReplyHandler(TsapiConnectionCore conn) {
	connection = conn;
    }

    public void handleEvent(EventMessage message) {
	// Replies with any other payload type change nothing.
	if(message == null || !(message.data instanceof UnknownBodyPacket))
	    return;
	connection.privateData = message.privateData;
	ObjectVector events = new ObjectVector();
	connection.setTerminalState(100, events);
	// Observers are visited only when the state change produced at least one event.
	if(events.size() > 0) {
	    Vector observers = connection.call.getObservers();
	    for(int i = 0; i < observers.size(); i++) {
		CallObserverDispatcher dispatcher = (CallObserverDispatcher)observers.elementAt(i);
		dispatcher.queueEvents(events, 100, false);
	    }
	}
    }
}
