/*
 * Core terminal-connection passive event with ID 118; its constructor forwards the connection
 * core, both meta codes and private data to TerminalConnectionEvent.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermConnPassiveEv;

final class TermConnPassiveEventImpl extends TerminalConnectionEvent
	implements TermConnPassiveEv
{
	public int getID()
	{
		return 118;
	}

	TermConnPassiveEventImpl(TsapiConnectionCore call, int metaCode, int metaCode2,
		Object private_data)
	{
		super(call, metaCode, metaCode2, private_data);
	}
}
