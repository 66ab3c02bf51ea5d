/*
 * Base for trunk call-center events: the constructor hands the ids and data to CallEventBase,
 * keeps a trunk view of the registered entry, and wraps each given device as calling address,
 * calling terminal, called address or last redirected address.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Terminal;
import javax.telephony.callcenter.CallCenterTrunk;

abstract class TrunkEventBase extends CallEventBase
{
	CallCenterTrunkImpl trunk;

	public final CallCenterTrunk getTrunk()
	{
		return trunk;
	}

	TrunkEventBase(TsapiTrunk registeredEntry, TsapiDevice callObject, TsapiDevice callObject1, TsapiDevice callObject2, TsapiDevice callObject3, int i, int j, Object obj)
	{
		super(registeredEntry, i, j, obj, 2);
		// Each argument is optional; a null one leaves its field unset.
		if(registeredEntry != null)
			trunk = new CallCenterTrunkImpl(registeredEntry);
		if(callObject != null)
			callingAddress = (Address)ObjectWrapper.wrap(callObject, true);
		// Only this device is wrapped with false and cast to Terminal.
		if(callObject1 != null)
			callingTerminal = (Terminal)ObjectWrapper.wrap(callObject1, false);
		if(callObject2 != null)
			calledAddress = (Address)ObjectWrapper.wrap(callObject2, true);
		if(callObject3 != null)
			lastRedirectedAddress = (Address)ObjectWrapper.wrap(callObject3, true);
	}
}
