package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermDoNotDisturbEv;

final class DoNotDisturbEventImpl extends CallCtlTermEventBase implements CallCtlTermDoNotDisturbEv
{
	boolean doNotDisturbState = false;
	/** Returns the current state (ie. on or off).
	 * @return do not disturb state
	 */	
	public boolean getDoNotDisturbState()
	{
	   return this.doNotDisturbState;
	}

	public int getID() { return 221; }
	/**
	 * Stores the given state; the event ID returned by getID is always 221.
	 */
	DoNotDisturbEventImpl( TsapiDevice parent,boolean  state, int id, int old, Object token  )
	{
		super(parent,id,old, token);
		doNotDisturbState = state;
	}
}
