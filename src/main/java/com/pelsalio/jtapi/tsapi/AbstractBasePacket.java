/*
 * Fixes the packet subtype at 0 for every subclass, since getSubtype is final.
 */
package com.pelsalio.jtapi.tsapi;

abstract class AbstractBasePacket extends AbstractPacket
{
	final int getSubtype()
	{
		return 0;
	}
}
