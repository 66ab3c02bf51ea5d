package com.pelsalio.jtapi.tsapi;

final class LucentV5TermConnInUseEvent extends LucentTermConnInUseEvent
	implements LucentV5CallInfo
{
	/**
	 * Passes every argument unchanged to LucentTermConnInUseEvent and adds only the interface.
	 */
	LucentV5TermConnInUseEvent(TsapiConnectionCore callBase2, TsapiDevice callObject, TsapiDevice callObject1, TsapiDevice callObject2, TsapiDevice callObject3, int i, int j, Object obj)
	{
		super(callBase2, callObject, callObject1, callObject2, callObject3, i, j, obj);
	}
}
