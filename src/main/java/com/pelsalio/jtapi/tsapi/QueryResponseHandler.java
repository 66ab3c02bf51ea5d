package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class QueryResponseHandler
     implements EventHandler {

    CallBase2 connection;

    QueryResponseHandler(CallBase2 conn) {
	connection = conn;
    }

    public void handle(EventMessage message) {
	// Only responses whose body is an UnknownBodyPacket are handled; a null message or any other
	// body is ignored.
	if(message == null || !(message.data instanceof UnknownBodyPacket))
	    return;
	connection.privateData = message.privateData;
	ObjectVector events = new ObjectVector();
	connection.addCause(100, events);
	// Observers are visited only when addCause produced at least one event.
	if(events.size() > 0) {
	    Vector observers = connection.callObservers.getObservers();
	    for(int i = 0; i < observers.size(); i++) {
		CallObserverDispatcher dispatcher = (CallObserverDispatcher)observers.elementAt(i);
		dispatcher.queueEvents(events, 100, false);
	    }
	}
    }
}
