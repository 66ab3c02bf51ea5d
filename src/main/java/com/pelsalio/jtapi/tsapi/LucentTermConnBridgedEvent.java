/*
 * Gives a bridged terminal connection event the LucentCallInfo type and adds no fields.
 * LucentV5TermConnBridgedEvent builds on it by calling its protected constructor with the same
 * eight arguments.
 */
package com.pelsalio.jtapi.tsapi;

class LucentTermConnBridgedEvent extends CallCtlTermConnBridgedEventImpl
	implements LucentCallInfo
{
	/**
	 * The protected constructor forwards all arguments to CallCtlTermConnBridgedEventImpl.
	 */
	protected LucentTermConnBridgedEvent(TsapiConnectionCore call, TsapiDevice address,
		TsapiDevice terminal, TsapiDevice term_connection, TsapiDevice metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, metaCode, metaCode2,
			cause, private_data);
	}
}
