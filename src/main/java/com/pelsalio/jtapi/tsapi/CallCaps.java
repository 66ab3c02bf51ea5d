package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.CallCapabilities;

/**
 * The call capabilities, read from the switch's capability slots (slot n is the n-th service of
 * the get-API-capabilities confirmation).
 */
final class CallCaps extends PrivateDataCaps implements CallCapabilities
{
	CallCaps(ApiCapabilities caps)
	{
		super(caps);
	}

	/**
	 * Slot 12, make call.
	 */
	public boolean canConnect()
	{
		return provider.getSlot12() != 0;
	}

	/**
	 * Slot 61, monitor call.
	 */
	public boolean isObservable()
	{
		return provider.getSlot61() != 0;
	}
}
