package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.AddressCapabilities;

/**
 * The address capabilities, read from the switch's capability slots.
 */
final class AddressQuery extends PrivateDataCaps implements AddressCapabilities
{
	CounterSet caps;

	AddressQuery(CounterSet caps)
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
