/*
 * Marker interface extending the call-control message-waiting address event, with no added
 * members.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlAddrMessageWaitingEv;

public interface ITsapiAddressMsgWaitingEvent 
		extends CallCtlAddrMessageWaitingEv
{

}
