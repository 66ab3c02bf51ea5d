/*
 * Connection-failed event reporting fixed id 108; construction forwards the connection and three
 * further arguments to ConnectionEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.ConnFailedEv;

final class ConnectionFailedEvent extends ConnectionEventBase implements
        ConnFailedEv {

    public int getID() {
        return 108;
    }

    ConnectionFailedEvent(TsapiConnectionCore call, int i, int j, Object obj) {
        super(call, i, j, obj);
    }
}
