/*
 * Holds one incoming event. The IntPair header's first and second values decide how it is routed.
 * It also holds the decoded data and optional private data, which stays null unless the
 * three-argument constructor is used.
 */
package com.pelsalio.jtapi.tsapi;

final class EventMessage
{
	IntPair header;
	AbstractEventData data;
	Object privateData;

	EventMessage()
	{
		header = null;
		data = null;
		privateData = null;
	}

	EventMessage(IntPair intPair, AbstractEventData abstractEventData)
	{
		header = intPair;
		data = abstractEventData;
		privateData = null;
	}

	EventMessage(IntPair intPair, AbstractEventData abstractEventData, TsapiPrivate tsapiPrivate)
	{
		header = intPair;
		data = abstractEventData;
		privateData = tsapiPrivate;
	}
}
