package com.pelsalio.jtapi.tsapi;

final class LucentV5ConnDisconnectedEvent extends LucentConnDisconnectedEvent
         implements LucentV5CallInfo
{
	/**
	 * Adds no behaviour; every argument passes unchanged to LucentConnDisconnectedEvent.
	 */
	LucentV5ConnDisconnectedEvent(
		    TsapiConnectionCore obs,
		    TsapiDevice msc,
		    TsapiDevice mcc,
		    TsapiDevice msw,
		    TsapiDevice msh,
		    int Q, int loc, Object cause)
	{
		super(obs, msc, mcc, msw, msh, Q, loc, cause);
	}
}
