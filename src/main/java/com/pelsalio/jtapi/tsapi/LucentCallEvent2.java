package com.pelsalio.jtapi.tsapi;

final class LucentCallEvent2 extends CallInfoImpl
         implements LucentV5CallInfo
{
	/**
	 * Adds no behaviour; every argument passes unchanged to CallInfoImpl.
	 */
	LucentCallEvent2(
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
