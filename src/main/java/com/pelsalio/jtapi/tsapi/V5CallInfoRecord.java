package com.pelsalio.jtapi.tsapi;

final class V5CallInfoRecord extends CallEvent2
        implements LucentV5CallInfo
{
	/**
	 * Adds no behaviour; every argument passes unchanged to CallEvent2.
	 */
	V5CallInfoRecord(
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
