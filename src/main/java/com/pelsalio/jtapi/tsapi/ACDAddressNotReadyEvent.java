package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrNotReadyEv;

/**
 * Reports that an ACD address changed to the "not ready" state.
 */
final class ACDAddressNotReadyEvent extends ACDAddressEventBase
                     implements ACDAddrNotReadyEv
{
	public int getID()
    {
	    return 303;
    }

	/**
	 * Arguments pass unchanged to the base; only the ID 303 sets this class apart.
	 */
	ACDAddressNotReadyEvent(TsapiDevice o, TsapiAgent p, int cause, int axp, Object e)
	{
        super(o, p, cause, axp, e);
	}	
}
