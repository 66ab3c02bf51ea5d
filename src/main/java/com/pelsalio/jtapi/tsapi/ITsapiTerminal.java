/*
 * Joins the JTAPI core, call-control and agent terminal interfaces into one type, adding no
 * members.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Terminal;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcontrol.CallControlTerminal;

public interface ITsapiTerminal
		 extends Terminal, CallControlTerminal,AgentTerminal
{

}
