package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class ConnectionBridgeListener
	implements EventHandler
{
	CallBase2 call;
	boolean active = true;
	int callId;

	ConnectionBridgeListener(CallBase2 call, int callId)
	{
		this.call = call;
		this.callId = callId;
	}

	public void onEvent(EventMessage event)
	{
		// Once active is false, every event is dropped before any check.
		if (!active)
			return;
		if (event == null)
			return;
		// Only type 5 events whose objectId equals callId go on to update the call.
		if (event.header.eventType != 5
			|| event.header.objectId != callId)
			return;
		call.privateData = event.privateData;
		ObjectVector v = new ObjectVector();
		call.collectEvents(89, v);
		// Events are queued to the dispatcher targets only when collectEvents added at least one.
		if (v.size() > 0)
		{
			// hand the collected events to every registered dispatcher
			Vector targets = call.dispatcher.getTargets();
			for (int i = 0; i < targets.size(); i++)
			{
				CallObserverDispatcher target = (CallObserverDispatcher)
					targets.elementAt(i);
				target.queueEvents(v, 100, false);
			}
		}
	}
}
