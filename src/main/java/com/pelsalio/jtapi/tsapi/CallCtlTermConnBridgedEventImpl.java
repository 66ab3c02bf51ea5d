package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnBridgedEv;

class CallCtlTermConnBridgedEventImpl extends CallCtlTermConnEventBase
	implements CallCtlTermConnBridgedEv, ITsapiCallInfo
{
	/**
	 * Final, so LucentTermConnBridgedEvent and other subclasses always report ID 214.
	 */
	public final int getID()
	{
		return 214;
	}

	CallCtlTermConnBridgedEventImpl(CallBase2 call, CallObject address,
		CallObject terminal, CallObject term_connection, CallObject metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, metaCode, metaCode2,
			cause, private_data);
	}
}
