/*
 * Call-control event for a dropped terminal connection that also implements ITsapiCallInfo. Apart
 * from its fixed ID, it only forwards construction, passing along the TsapiDevice named metaCode
 * too.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnDroppedEv;

class TermConnDroppedEventImpl extends CallCtlTermConnEventBase
	implements CallCtlTermConnDroppedEv, ITsapiCallInfo
{
	/**
	 * Final, so subclasses keep ID 215. Arguments pass straight to CallCtlTermConnEventBase.
	 */
	public final int getID()
	{
		return 215;
	}

	TermConnDroppedEventImpl(TsapiConnectionCore call, TsapiDevice address,
		TsapiDevice connection, TsapiDevice connection2, TsapiDevice metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, connection, connection2, metaCode, metaCode2,
			cause, private_data);
	}
}
