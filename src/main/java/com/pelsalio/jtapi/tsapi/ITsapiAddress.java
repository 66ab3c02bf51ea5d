/*
 * Marker interface that merges the JTAPI core, call-control, call-center and route address
 * interfaces into one type without adding members.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.callcenter.CallCenterAddress;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcontrol.CallControlAddress;

public interface ITsapiAddress
		 extends Address, CallControlAddress, CallCenterAddress,
    RouteAddress

{

}
