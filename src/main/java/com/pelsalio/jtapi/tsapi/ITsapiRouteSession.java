/*
 * A route session that also counts as call information and can return its Call.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Call;
import javax.telephony.callcenter.RouteSession;

public interface ITsapiRouteSession 
  extends RouteSession, ITsapiCallInfo
{

  public  Call getCall();

}
