/*
 * Held terminal connection event with Lucent call information; the constructor forwards each
 * argument in order to TermConnHeldEvent, which supplies the LucentCallInfo getters.
 */
package com.pelsalio.jtapi.tsapi;

class LucentTermConnHeldEvent extends TermConnHeldEvent
	implements LucentCallInfo
{
	LucentTermConnHeldEvent(TsapiConnectionCore call, TsapiDevice address,
		TsapiDevice terminal, TsapiDevice term_connection, TsapiDevice metaCode,
		int metaCode2, int cause, Object private_data)
	{
		super(call, address, terminal, term_connection, metaCode, metaCode2,
			cause, private_data);
	}
}
