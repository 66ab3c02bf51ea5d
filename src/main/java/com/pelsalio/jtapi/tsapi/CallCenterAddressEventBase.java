package com.pelsalio.jtapi.tsapi;

abstract class CallCenterAddressEventBase extends AddressEventBase
{
	/**
	 * Always passes 2 as the last argument to AddressEventBase.
	 */
	CallCenterAddressEventBase(TsapiDevice callObject, int i, int j, Object obj)
	{
		super(callObject, i, j, obj, 2);
	}
}
