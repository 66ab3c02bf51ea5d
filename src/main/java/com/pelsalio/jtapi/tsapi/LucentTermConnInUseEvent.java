/*
 * In-use terminal connection event with Lucent call information; it adds no state, passing every
 * argument to TermConnInUseEvent and inheriting the LucentCallInfo getters from it.
 */
package com.pelsalio.jtapi.tsapi;

class LucentTermConnInUseEvent extends TermConnInUseEvent
	implements LucentCallInfo
{
	LucentTermConnInUseEvent(TsapiConnectionCore call, TsapiDevice address,
		TsapiDevice terminal, TsapiDevice term_connection, TsapiDevice meta_code,
		int meta_code_restriction, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, meta_code,
			meta_code_restriction, cause, private_data);
	}
}
