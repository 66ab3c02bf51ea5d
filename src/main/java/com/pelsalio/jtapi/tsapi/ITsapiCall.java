/*
 * Combines ITsapiCallInfo with the JTAPI core, call-control and call-center call interfaces,
 * declaring nothing new.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Call;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcontrol.CallControlCall;

public interface ITsapiCall
		 extends ITsapiCallInfo, Call,CallControlCall,CallCenterCall
{

}
