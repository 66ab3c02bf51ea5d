/*
 * Handles a reply for a TsapiDevice. It accepts only events whose header first value is 5 and
 * whose second value matches its mode. It copies the private data onto the device and applies a
 * flag, then sends any events that step produced to the address listeners and the terminal
 * listeners.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class DoNotDisturbReplyHandler
	implements EventHandler
{
	TsapiDevice call;
	int mode;
	boolean flag;

	/**
	 * Mode 46 uses the flag passed here.
	 */
	DoNotDisturbReplyHandler(TsapiDevice callObject, boolean flag1)
	{
		call = callObject;
		mode = 46;
		flag = flag1;
	}

	/**
	 * Mode 30 leaves flag unset; handleEvent reads it from the reply's BooleanPacket.
	 */
	DoNotDisturbReplyHandler(TsapiDevice callObject)
	{
		call = callObject;
		mode = 30;
	}

	public void handleEvent(EventMessage eventMessage)
	{
		if(eventMessage == null || eventMessage.header.first != 5 || eventMessage.header.second != mode)
			return;
		if(mode == 30)
			flag = ((BooleanPacket)eventMessage.data).flag;
		call.privateData = eventMessage.privateData;
		call.eventPrivateData = eventMessage.privateData;
		ObjectVector objectVector = new ObjectVector();
		call.applyFlag(flag, objectVector);
		if(objectVector.size() > 0)
		{
			TsapiDevice callObject = call;
			callObject.updateObject();
			// Looping over a clone means changes to the listener list during dispatch do not
			// disturb this loop.
			Vector vector = (Vector)callObject.addressListeners.clone();
			Vector vector1 = vector;
			for(int i = 0; i < vector1.size(); i++)
				((AddressEventDispatcher)vector1.elementAt(i)).queueEvents(objectVector, false);

			TsapiDevice callObject1 = call;
			callObject1.updateObject();
			Vector vector2 = (Vector)callObject1.terminalListeners.clone();
			Vector vector3 = vector2;
			for(int j = 0; j < vector3.size(); j++)
				((TerminalEventDispatcher)vector3.elementAt(j)).processEvents(objectVector, false);

		}
	}
}
