/*
 * Marks the call-center in-progress connection event as carrying Lucent call information; its
 * LucentCallInfo getters come from CallCenterConnInProgressEvent.
 */
package com.pelsalio.jtapi.tsapi;

class LucentCallCenterConnInProgressEvent extends CallCenterConnInProgressEvent implements LucentCallInfo
{
   LucentCallCenterConnInProgressEvent(TsapiConnectionCore call, TsapiDevice source, TsapiDevice delta,  TsapiDevice call_asn,  TsapiDevice parent, int id, int old, Object token)
   {
      super(call,source,delta,call_asn,parent,id,old, token);
   }
}
