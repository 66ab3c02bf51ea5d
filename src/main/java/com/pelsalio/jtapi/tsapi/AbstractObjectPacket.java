package com.pelsalio.jtapi.tsapi;

/**
 * Base of CSTA requests (class 3); the server sends route requests in the same class.
 */
abstract class AbstractObjectPacket extends AbstractPacket
{
	final int getSubtype()
	{
		return 3;
	}
}
