package com.pelsalio.jtapi.tsapi;

abstract class AbstractSimpleEvent extends AddressEventImpl
{
	/**
	 * Always passes 2 as the last argument to AddressEventImpl.
	 */
	AbstractSimpleEvent(CallObject callObject, int i, int j, Object obj)
	{
		super(callObject, i, j, obj, 2);
	}
}
