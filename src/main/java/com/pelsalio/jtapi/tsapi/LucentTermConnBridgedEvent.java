package com.pelsalio.jtapi.tsapi;

class LucentTermConnBridgedEvent extends CallCtlTermConnBridgedEventImpl
	implements LucentCallInfo
{
	/**
	 * The protected constructor forwards all arguments to CallCtlTermConnBridgedEventImpl.
	 */
	protected LucentTermConnBridgedEvent(CallBase2 call, CallObject address,
		CallObject terminal, CallObject term_connection, CallObject metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, metaCode, metaCode2,
			cause, private_data);
	}
}
