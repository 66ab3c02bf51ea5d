package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.AddressCapabilities;

/**
 * The address capabilities, read from the switch's capability slots.
 */
final class AddressCaps extends PrivateDataCaps implements AddressCapabilities
{
	AddressCaps(ApiCapabilities caps)
	{
		super(caps);
	}

	/**
	 * Slot 60, monitor device.
	 */
	public boolean isObservable()
	{
		return provider.getSlot60() != 0;
	}
}
