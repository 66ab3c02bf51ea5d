package com.pelsalio.jtapi.tsapi;

final class LucentV5ConnEstablishedEvent extends LucentConnEstablishedEvent
        implements LucentV5CallInfo
{
	/**
	 * Adds no behaviour; every argument passes unchanged to LucentConnEstablishedEvent.
	 */
	LucentV5ConnEstablishedEvent(
		    CallBase2 obs,
		    CallObject msc,
		    CallObject mcc,
		    CallObject msw,
		    CallObject msh,
		    int Q, int loc, Object cause)
	{
		super(obs, msc, mcc, msw, msh, Q, loc, cause);
	}
}
