/*
 * A call-control network-alerting event that reports ID 209. All of its state (four devices, two
 * ints and an object) is passed to BaseCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnNetworkAlertingEv;

class NetworkAlertingEvent extends BaseCallInfo
    implements CallCtlConnNetworkAlertingEv, ITsapiCallInfo
{
	/**
	 * Marked final, so subclasses cannot change the reported ID.
	 */
	public final int getID()
	{
		return 209;
	}


	NetworkAlertingEvent(TsapiConnectionCore cbd, TsapiDevice co1, TsapiDevice co2, TsapiDevice co3, TsapiDevice co4, int i, int j, Object obj)
	{
		super(cbd, co1, co2, co3, co4, i, j, obj);
	}
}
