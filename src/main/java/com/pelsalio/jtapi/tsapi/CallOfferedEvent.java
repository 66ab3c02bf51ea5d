/*
 * Call-control event reporting an offered connection with ID 211; the constructor forwards the
 * connection core, four devices, two ints and the cause unchanged to BaseCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnOfferedEv;

public class CallOfferedEvent extends BaseCallInfo
                        implements CallCtlConnOfferedEv
                                 , ITsapiCallInfo
{

	public final int getID() { return 211; }


	CallOfferedEvent(
		    TsapiConnectionCore obs,
		    TsapiDevice msc,
		    TsapiDevice mcc,
		    TsapiDevice msw,
		    TsapiDevice msh,
		    int targ, int loc, Object cause)
	{
		 super(obs, msc, mcc, msw, msh, targ, loc, cause);
	}
}
