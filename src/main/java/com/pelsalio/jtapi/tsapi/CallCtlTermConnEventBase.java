/*
 * Base for call-control terminal connection events: it hands the connection, cause, meta code and
 * private data to TerminalConnectionEvent, then fills the inherited party fields with wrapped
 * forms of the given devices.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Terminal;

abstract class CallCtlTermConnEventBase extends TerminalConnectionEvent
{
	/**
	 * Fixes the last base argument at 1. Each optional object is wrapped only when non-null.
	 */
	CallCtlTermConnEventBase(TsapiConnectionCore callBase2, TsapiDevice callObject, TsapiDevice callObject1, TsapiDevice callObject2, TsapiDevice callObject3, int i, int j, Object obj)
	{
		super(callBase2, i, j, obj, 1);
		// A null device skips its assignment, so that field keeps whatever value it had after the
		// base constructor ran.
		if(callObject != null)
			callingAddress = (Address)ObjectWrapper.wrap(callObject, true);
		// Only this wrap passes false, and it is cast to Terminal; the three addresses pass true.
		if(callObject1 != null)
			callingTerminal = (Terminal)ObjectWrapper.wrap(callObject1, false);
		if(callObject2 != null)
			calledAddress = (Address)ObjectWrapper.wrap(callObject2, true);
		if(callObject3 != null)
			lastRedirectedAddress = (Address)ObjectWrapper.wrap(callObject3, true);
	}
}
