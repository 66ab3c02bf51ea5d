/*
 * Call-control event for a terminal connection that has become bridged. It also implements
 * ITsapiCallInfo, and every constructor argument goes unchanged to CallCtlTermConnEventBase,
 * including the TsapiDevice named metaCode.
 */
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

	CallCtlTermConnBridgedEventImpl(TsapiConnectionCore call, TsapiDevice address,
		TsapiDevice terminal, TsapiDevice term_connection, TsapiDevice metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, metaCode, metaCode2,
			cause, private_data);
	}
}
