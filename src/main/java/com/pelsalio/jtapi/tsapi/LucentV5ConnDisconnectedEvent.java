package com.pelsalio.jtapi.tsapi;

final class LucentV5ConnDisconnectedEvent extends LucentConnDisconnectedEvent
         implements LucentV5CallInfo
{
	/**
	 * Adds no behaviour; every argument passes unchanged to LucentConnDisconnectedEvent.
	 */
	LucentV5ConnDisconnectedEvent(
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
