/*
 * Builds the request with type code 41, whose body is a single encoded connection id.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaRetrieveCall extends AbstractObjectPacket {

    ConnectionID	connectionId;
    
    //////////////////////////////// INTERNAL //////////////////////////////////

    CstaRetrieveCall(ConnectionID connectionId)
    {
        this.connectionId = connectionId;
    }

    void writeBody(OutputStream out) {
        ConnectionIdBase x = connectionId;
        // A null connectionId is replaced by a new ConnectionID, so the body still holds one
        // connection field.
        if ( x == null )
            x = new ConnectionID();
        x.encode(out);
    }

    void printBody(PrintStream s) {
    }

    ///////////////////// OVERRIDES //////////////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 41;
}
