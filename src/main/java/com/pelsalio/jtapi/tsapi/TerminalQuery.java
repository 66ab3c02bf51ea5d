package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.TerminalCapabilities;

/**
 * The terminal capabilities, read from the switch's capability slots.
 */
final class TerminalQuery extends PrivateDataCaps implements TerminalCapabilities
{
	CounterSet caps;

	TerminalQuery(CounterSet caps)
	{
		super(caps);
		this.caps = caps;
	}

	/**
	 * Slot 60, monitor device.
	 */
	public boolean isObservable()
	{
		return caps.getSlot60() != 0;
	}
}
