package com.pelsalio.jtapi.tsapi;

final class LucentV5ConnEstablishedEvent extends LucentConnEstablishedEvent
        implements LucentV5CallInfo
{
	/**
	 * Adds no behaviour; every argument passes unchanged to LucentConnEstablishedEvent.
	 */
	LucentV5ConnEstablishedEvent(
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
