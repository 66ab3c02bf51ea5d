package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * Waits for an EmptyMessage3 event, and when it receives one, copies its
 * privateData to the callManager and notifies the call's observers.
 */
final class ClearCallReplyHandler
    implements EventHandler
{
    CallHandle callManager;

    ClearCallReplyHandler(CallHandle callManager) {
	this.callManager = callManager;
    }

    public void handleEvent(EventMessage event) {
	// Ignores null events and any event not carrying EmptyMessage3.
	if ( event == null || !(event.data instanceof EmptyMessage3) )
	    return;

	callManager.privateData = event.privateData;
				
	// Notify observers

	ObjectVector events = new ObjectVector();
	callManager.setState(34, events);
	if ( events.size() > 0 ) {
	    Vector ours = callManager.getObservers();
	    for ( int i = 0; i < ours.size(); i++ )
		((CallObserverDispatcher)ours.elementAt(i)).queueEvents(events, 100, false);
	}
	// Runs even when no events were collected and no observer was notified.
	callManager.deliverPrivateData(100, null, 0);
	callManager.finishEvent(100);
    }

}
