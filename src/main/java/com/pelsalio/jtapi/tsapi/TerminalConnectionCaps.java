package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.TerminalConnectionCapabilities;

/**
 * The terminal-connection capabilities, read from the switch's capability slots.
 */
final class TerminalConnectionCaps extends PrivateDataCaps implements TerminalConnectionCapabilities
{
	TerminalConnectionCaps(ApiCapabilities caps)
	{
		super(caps);
	}

	/**
	 * Slot 2, answer call.
	 */
	public boolean canAnswer()
	{
		return provider.getSlot2() != 0;
	}
}
