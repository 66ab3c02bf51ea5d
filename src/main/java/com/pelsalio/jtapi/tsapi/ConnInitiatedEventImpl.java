/*
 * Call-control connection initiated event that reports ID 208. It passes the connection, the
 * source, delta, call and parent devices, id, old value and token to BaseCallInfo.
 */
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
	
	ConnInitiatedEventImpl( TsapiConnectionCore call,TsapiDevice source,TsapiDevice delta,TsapiDevice call_asn,TsapiDevice parent,int id,int old, Object token )
	{
		super(call,source,delta,call_asn,parent,id,old, token);
	}
}
