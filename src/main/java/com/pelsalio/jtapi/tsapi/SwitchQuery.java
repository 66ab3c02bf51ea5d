package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.ProviderCapabilities;

/**
 * The provider capabilities.
 */
final class SwitchQuery extends PrivateDataCaps implements ProviderCapabilities
{
	SwitchQuery(CounterSet caps)
	{
		super(caps);
	}

	/**
	 * A provider observer takes the provider's own state events, whatever the switch serves (its
	 * system status events, slot 79, are not read).
	 */
	public boolean isObservable()
	{
		return true;
	}
}
