package com.pelsalio.jtapi.tsapi;

import javax.telephony.capabilities.ConnectionCapabilities;

/**
 * The connection capabilities, read from the switch's capability slots.
 */
final class ConnectionCaps extends PrivateDataCaps implements ConnectionCapabilities
{
	ConnectionCaps(ApiCapabilities caps)
	{
		super(caps);
	}

	/**
	 * Slot 5, clear connection.
	 */
	public boolean canDisconnect()
	{
		return provider.getSlot5() != 0;
	}
}
