/*
 * Request with type 71 whose connection id, id array, string and two ints are all passed to
 * ConnectionIdArrayValue.
 */
package com.pelsalio.jtapi.tsapi;

final class ConnectionListRequest extends ConnectionIdArrayValue {

    int getType() {
        return MESSAGE_TYPE;
    }

    ConnectionListRequest(ConnectionID connectionid,
        ConnectionID aconnectionid[], String s, int i, int j) {
        super(connectionid, aconnectionid, s, i, j);
    }

    static final int MESSAGE_TYPE = 71;
}
