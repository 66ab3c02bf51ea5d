package com.pelsalio.jtapi.tsapi;

/**
 * Copies private data onto call from matching events; every other event is ignored.
 */
final class DevicePrivateDataHandler
	implements EventHandler
{
	TsapiDevice call;
	int callId;

	DevicePrivateDataHandler(TsapiDevice call, int id)
	{
		this.call = call;
		callId = id;
	}

	public void handleEvent(EventMessage event)
	{
		if (event == null)
			return;
		// a class 5 reply of the awaited type carries the private data
		if (event.header.first == 5
			&& event.header.second == callId)
			call.privateData = event.privateData;
	}
}
