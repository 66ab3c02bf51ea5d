package com.pelsalio.jtapi.tsapi;

class LucentTermConnInUseEvent extends TermConnInUseEvent
	implements LucentCallInfo
{
	/**
	 * In-use event base that also implements LucentCallInfo; the constructor only forwards.
	 */
	LucentTermConnInUseEvent(CallBase2 call, CallObject address,
		CallObject terminal, CallObject term_connection, CallObject meta_code,
		int meta_code_restriction, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, meta_code,
			meta_code_restriction, cause, private_data);
	}
}
