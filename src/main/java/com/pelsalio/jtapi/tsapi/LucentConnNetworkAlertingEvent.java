/*
 * Network alerting connection event with Lucent call information; every constructor argument
 * passes unchanged to NetworkAlertingEvent, whose inherited getters serve LucentCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

class LucentConnNetworkAlertingEvent extends NetworkAlertingEvent
	implements LucentCallInfo
{
	LucentConnNetworkAlertingEvent(TsapiConnectionCore callBase2, TsapiDevice callObject, TsapiDevice callObject1, TsapiDevice callObject2, TsapiDevice callObject3, int i, int j, Object obj)
	{
		super(callBase2, callObject, callObject1, callObject2, callObject3, i, j, obj);
	}
}
