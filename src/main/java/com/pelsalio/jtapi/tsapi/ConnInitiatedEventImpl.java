package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnInitiatedEv;

/*
 * A call control connection initiated event
 */
class ConnInitiatedEventImpl extends BaseCallInfo
implements CallCtlConnInitiatedEv, ITsapiCallInfo
{
	public final int getID()
	{
		return 208;
	}
	
	ConnInitiatedEventImpl( CallBase2 call,CallObject source,CallObject delta,CallObject call_asn,CallObject parent,int id,int old, Object token )
	{
		super(call,source,delta,call_asn,parent,id,old, token);
	}
}
