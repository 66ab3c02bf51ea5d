package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class ClearConnectionReplyHandler
	implements EventHandler
{
	TsapiConnectionCore call;
	boolean active = true;
	int callId;

	ClearConnectionReplyHandler(TsapiConnectionCore call, int callId)
	{
		this.call = call;
		this.callId = callId;
	}

	public void handleEvent(EventMessage event)
	{
		// Once active is false, every event is dropped before any check.
		if (!active)
			return;
		if (event == null)
			return;
		// Only class 5 events whose type equals callId go on to update the call.
		if (event.header.first != 5
			|| event.header.second != callId)
			return;
		call.privateData = event.privateData;
		ObjectVector v = new ObjectVector();
		call.setConnectionState(89, v);
		// Events are queued to the call's observers only when the state change added at least one.
		if (v.size() > 0)
		{
			// hand the collected events to every observer of the call
			Vector targets = call.call.getObservers();
			for (int i = 0; i < targets.size(); i++)
			{
				CallObserverDispatcher target = (CallObserverDispatcher)
					targets.elementAt(i);
				target.queueEvents(v, 100, false);
			}
		}
	}
}
