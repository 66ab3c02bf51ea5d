/*
 * Declares a packet base that each subclass completes by reporting a numeric type and a subtype.
 */
package com.pelsalio.jtapi.tsapi;

abstract class AbstractPacket extends AbstractEventData
{
	int type;
	
	abstract int getType();
	
	abstract int getSubtype();
}
