/*
 * Core connection-disconnected event with ID 107; its constructor forwards the connection core,
 * both meta codes and private data to ConnectionEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnDisconnectedEv;

final class ConnDisconnectedEventImpl extends ConnectionEventBase
	implements ConnDisconnectedEv
{
	public int getID()
	{
		return 107;
	}

	ConnDisconnectedEventImpl(TsapiConnectionCore call, int metaCode, int metaCode2,
		Object private_data)
	{
		super(call, metaCode, metaCode2, private_data);
	}
}
