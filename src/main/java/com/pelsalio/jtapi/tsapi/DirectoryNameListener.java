package com.pelsalio.jtapi.tsapi;

/**
 * A directory name request of a device (private 13): the reply's private data (14) is the key
 * under which the switch then sends the device's names in a private status event 93.
 */
final class DirectoryNameListener implements EventHandler
{
	TsapiDevice device;
	int key;
	boolean keyGiven;
	boolean updated;

	DirectoryNameListener(TsapiDevice device)
	{
		this.device = device;
	}

	/**
	 * Runs with the reply, before the event that follows it is delivered.
	 */
	public void handleEvent(EventMessage event)
	{
		if (event == null || !(event.privateData instanceof SingleIntMessage2))
			return;
		key = ((SingleIntMessage2) event.privateData).code;
		keyGiven = true;
		device.provider.putDeviceByKey(key, device);
	}

	synchronized void setUpdated()
	{
		updated = true;
		notifyAll();
	}

	/**
	 * Once a key was given, waits at most one short timeout for the names.
	 */
	synchronized void awaitUpdate()
	{
		if (!keyGiven || updated)
			return;
		try
		{
			wait(ProviderImpl.shortTimeoutMs);
		}
		catch (InterruptedException e)
		{
		}
	}
}
