package com.pelsalio.jtapi.tsapi;

/**
 * Copies private data onto call from matching events; every other event is ignored.
 */
final class CallIdMatcher
	implements EventHandler
{
	CallObject call;
	int callId;

	CallIdMatcher(CallObject call, int id)
	{
		this.call = call;
		callId = id;
	}

	public void onEvent(EventMessage event)
	{
		if (event == null)
			return;
		// event type 5 addressed to this call carries its private data
		if (event.header.eventType == 5
			&& event.header.objectId == callId)
			call.privateData = event.privateData;
	}
}
