package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.ProviderCapabilities;

/**
 * The provider capabilities, read from the switch's capability slots.
 */
final class SwitchQuery extends PrivateDataCaps implements ProviderCapabilities
{
	SwitchQuery(CounterSet caps)
	{
		super(caps);
	}

	/**
	 * Slot 79, system status event.
	 */
	public boolean isObservable()
	{
		return provider.getSlot79() != 0;
	}
}
