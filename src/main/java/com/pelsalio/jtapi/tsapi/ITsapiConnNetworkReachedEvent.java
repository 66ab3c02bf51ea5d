/*
 * Marker interface extending the call-control network-reached connection event, with no added
 * members.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlConnNetworkReachedEv;

public interface ITsapiConnNetworkReachedEvent 
        extends CallCtlConnNetworkReachedEv {

}
