/*
 * Decodes a message of type 93 whose body is handed to SkipCodec.decode and the result discarded,
 * so the object keeps no body fields; decode creates it and calls readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class SkippedBodyMessage extends AbstractTelephonyEvent {
    
    ///////////////////////////// INTERNAL //////////////////////////////////

    static SkippedBodyMessage decode(InputStream in) {
	SkippedBodyMessage x = new SkippedBodyMessage();
	x.readFrom(in);
	return x;
    }

    void readBody(InputStream in) {
        // The body carries nothing used here; it is skipped.
        SkipCodec.decode(in);
    }

    void printBody(PrintStream s) {
    }

    //////////////////////// OVERRIDES ///////////////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 93;
}
