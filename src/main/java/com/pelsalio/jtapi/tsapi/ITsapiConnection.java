/*
 * Joins the JTAPI core and call-control connection interfaces into one type, adding no members.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Connection;
import javax.telephony.callcontrol.CallControlConnection;

public interface ITsapiConnection
		 extends Connection, CallControlConnection

{

}
