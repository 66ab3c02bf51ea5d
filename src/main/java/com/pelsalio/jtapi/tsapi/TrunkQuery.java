package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.ConnectionCapabilities;

/**
 * The connection capabilities, read from the switch's capability slots.
 */
final class TrunkQuery extends PrivateDataCaps implements ConnectionCapabilities
{
	CounterSet caps;

	TrunkQuery(CounterSet caps)
	{
		super(caps);
		this.caps = caps;
	}

	/**
	 * Slot 5, clear connection.
	 */
	public boolean canDisconnect()
	{
		return caps.getSlot5() != 0;
	}
}
