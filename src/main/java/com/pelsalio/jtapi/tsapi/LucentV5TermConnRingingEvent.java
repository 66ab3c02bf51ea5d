package com.pelsalio.jtapi.tsapi;

final class LucentV5TermConnRingingEvent extends LucentTermConnRingingEvent
	implements LucentV5CallInfo
{
	/**
	 * Forwards every argument unchanged to LucentTermConnRingingEvent and adds no state.
	 */
	LucentV5TermConnRingingEvent(TsapiConnectionCore call, TsapiDevice address,
		TsapiDevice terminal, TsapiDevice term_connection, TsapiDevice metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, metaCode, metaCode2,
			cause, private_data);
	}
}
