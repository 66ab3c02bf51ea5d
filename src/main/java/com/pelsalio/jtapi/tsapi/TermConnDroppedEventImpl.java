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

	TermConnDroppedEventImpl(CallBase2 call, CallObject address,
		CallObject connection, CallObject connection2, CallObject metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, connection, connection2, metaCode, metaCode2,
			cause, private_data);
	}
}
