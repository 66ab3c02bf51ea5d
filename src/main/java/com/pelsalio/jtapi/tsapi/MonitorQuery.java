package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.TerminalConnectionCapabilities;

/**
 * The terminal-connection capabilities, read from the switch's capability slots.
 */
final class MonitorQuery extends PrivateDataCaps implements TerminalConnectionCapabilities
{
	CounterSet caps;

	MonitorQuery(CounterSet caps)
	{
		super(caps);
		this.caps = caps;
	}

	/**
	 * Slot 2, answer call.
	 */
	public boolean canAnswer()
	{
		return caps.getSlot2() != 0;
	}
}
