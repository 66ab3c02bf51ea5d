package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.TerminalCapabilities;

/**
 * The terminal capabilities, read from the switch's capability slots.
 */
final class TerminalCaps extends PrivateDataCaps implements TerminalCapabilities
{
	TerminalCaps(ApiCapabilities caps)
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
