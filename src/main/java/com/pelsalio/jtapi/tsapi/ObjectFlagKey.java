package com.pelsalio.jtapi.tsapi;

/**
 * An object and a flag; for call observers added through a device, the device and whether it was
 * added through the address (true) or the terminal (false).
 */
final class ObjectFlagKey
{
	Object object;
	boolean viaAddress;

	ObjectFlagKey(Object object, boolean flag)
	{
		this.object = object;
		this.viaAddress = flag;
	}
}
