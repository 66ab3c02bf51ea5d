/*
 * Reacts to the event that matches one call id. On a match it copies the event's private data onto
 * the connection, then asks the connection for state changes 88 and 98, which are collected in one
 * shared vector. Any collected events are then queued, with 100 and false, to every observer of
 * the owning call.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class AnswerReplyHandler
	implements EventHandler
{
	TsapiConnectionCore call;
	int callId;
	
	AnswerReplyHandler(TsapiConnectionCore the, int j) {
		call = the;
		callId = j;
	}
	
	/**
	 * A null event, another event class or a type other than callId is ignored.
	 */
	public void handleEvent(EventMessage event) {
		if(event == null || event.header.first != 5 || event.header.second != callId)
			return;
		
		call.privateData = event.privateData;
		ObjectVector vector = new ObjectVector();
		call.setConnectionState(88, vector);
		call.setTerminalState(98, vector);
		// Observers are only notified when at least one of the two state setters added an event to
		// the vector.
		if(vector.size() > 0) {
			Vector v = call.call.getObservers();
			for(int k = 0; k < v.size(); k++) {
				CallObserverDispatcher dispatcher = (CallObserverDispatcher)v.elementAt(k);
				dispatcher.queueEvents(vector, 100, false);
			}
		}
	}
}
