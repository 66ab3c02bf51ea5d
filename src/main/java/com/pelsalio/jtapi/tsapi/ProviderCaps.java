package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.ProviderCapabilities;

/**
 * The provider capabilities.
 */
final class ProviderCaps extends PrivateDataCaps implements ProviderCapabilities
{
	ProviderCaps(ApiCapabilities caps)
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
