/*
 * Outgoing message whose body is a single connection ID, given at construction and written by
 * writeBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConnectionOnlyMessage extends TsapiMessage {

    ConnectionID	connectionId;

    //////////////////////////// INTERNAL //////////////////////////////////	      

    ConnectionOnlyMessage(ConnectionID connectionId)
    {
	this.connectionId = connectionId;
    }

    void writeBody(OutputStream out) {
        ConnectionIdBase x = connectionId;
        // A null connection ID is replaced by a new default ConnectionID, so an encoded ID is
        // still written instead of dereferencing null.
        if ( x == null )
            x = new ConnectionID();
        x.encode(out);
    }

    void printBody(PrintStream s) {
    }

    ////////////////////////////// OVERRIDES ///////////////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 76;
}
