package com.pelsalio.jtapi.tsapi;

/**
 * Call event that takes its constructor arguments unchanged and passes them to its base.
 */
class LucentCallCenterConnInProgressEvent extends CallCenterConnInProgressEvent implements LucentCallInfo
{
   LucentCallCenterConnInProgressEvent(CallBase2 call, CallObject source, CallObject delta,  CallObject call_asn,  CallObject parent, int id, int old, Object token)
   {
      super(call,source,delta,call_asn,parent,id,old, token);
   }
}
