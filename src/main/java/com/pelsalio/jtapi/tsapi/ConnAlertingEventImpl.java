/*
 * Connection alerting event that reports ID 104. ConnectionEventBase holds all of its state.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnAlertingEv;

final class ConnAlertingEventImpl extends ConnectionEventBase implements ConnAlertingEv
{
	public int getID() { return 104; }

	protected ConnAlertingEventImpl( TsapiConnectionCore call, int id,int old, Object token )
	{
		super( call, id, old, token );
	}
}
