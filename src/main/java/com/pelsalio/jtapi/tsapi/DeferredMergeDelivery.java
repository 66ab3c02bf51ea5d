package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * Delivers a queue of call events to the affected calls and their observers.
 */
final class DeferredMergeDelivery
    implements ResultCallback
{

    CallEventRouter	eventSink;
    int			eventCode;
    CallHandle		callManager;
    Object		payload;
    ObjectVector	eventQueue;
    ObjectVector3	listeners;

    DeferredMergeDelivery(CallHandle manager, int eventCode, Object event, 
		    ObjectVector events, ObjectVector3 ours)
    {
	// With no router, events go straight to the call's observers.
	this(null, manager, eventCode, event, events, ours);
    }

    DeferredMergeDelivery(CallEventRouter provider, CallHandle manager, int eventCode, Object event, 
		    ObjectVector events, ObjectVector3 ours)
    {
	eventSink = provider;
	callManager = manager;
	this.eventCode = eventCode;
	payload = event;
	eventQueue = events;
	listeners = ours;
    }

    ////////////////////// ResultCallback interface ///////////////////////

    public Object handle(boolean success, ObjectVector objects, Object yours) {
	// On success, each connection adds its events to the queue; on failure, each first gets the
	// unknown states 91 and 103 without events.
	if ( success ) {
	    for ( int i = 0; i < listeners.size(); i++ )
		((TsapiConnectionCore)listeners.elementAt(i)).collectEvents(eventQueue);
	}
	else {
	    for ( int i = 0; i < listeners.size(); i++ ) {
		TsapiConnectionCore call = (TsapiConnectionCore)listeners.elementAt(i);
		call.setConnectionState(91, null);
		call.setTerminalState(103, null);
		call.collectEvents(eventQueue);
	    }
	}

	// The refresh happens after the listeners are updated and before any events go out.
	callManager.refresh(false);

	// A router takes the events when one is set; otherwise they are queued to each observer, and
	// only when the queue is non-empty.
	if (eventSink != null) {
	    eventSink.dispatchCallEvents(callManager, eventQueue, eventCode, payload);
	}
	else {
	    // Send the events to the call's observers
	    if ( eventQueue.size() > 0 ) {
		Vector ours = callManager.getObservers();
		for ( int i = 0; i < ours.size(); i++ )
		    ((CallObserverDispatcher)ours.elementAt(i)).queueEvents(eventQueue, eventCode, false);
	    }
	}
	// Returns the original event object whether or not the request succeeded.
	return payload;
    }
}
