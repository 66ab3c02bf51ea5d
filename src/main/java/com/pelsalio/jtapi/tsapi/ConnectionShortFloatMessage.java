/*
 * Outgoing message carrying a connection ID, a short flags value and a float ratio, which
 * writeBody writes in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConnectionShortFloatMessage extends TsapiMessage {

    ConnectionID	connectionId;
    short 		flags;
    float 		ratio;

    // ////////////////////////////// INTERNAL //////////////////////////////////	      

    ConnectionShortFloatMessage(ConnectionID connectionId, short flags, float ratio)
    {
	this.connectionId = connectionId;
	this.flags = flags;
	this.ratio = ratio;
    }
    
    void writeBody(OutputStream out) {
        ConnectionIdBase x = connectionId;
        // A null connection ID falls back to a new default ConnectionID, so the flags and the
        // ratio still follow at their usual position.
        if ( x == null )
            x = new ConnectionID();
	x.encode(out);
	ShortCodec.encode(flags, out);
	RealCodec.encodeReal(ratio, out);
    }   

    void printBody(PrintStream s) {
    }

    ////////////////////////////// OVERRIDES /////////////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 74;
}
