/*
 * Decodes a message whose body is a single short flags value, on top of BaseIntMessage; decode
 * creates an empty instance, calls readFrom on it and returns it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ShortMessage4 extends BaseIntMessage {
    
    short 	flags;
    
    //////////////////////////// INTERNAL //////////////////////////////////

    static ShortMessage4 decode(InputStream in) {
	ShortMessage4 x = new ShortMessage4();
	x.readFrom(in);
	return x;
    }

    void readBody(InputStream in) {
	flags = ShortCodec.decode(in);
    }

    void printBody(PrintStream s) {
    }

    //////////////////////// OVERRIDES ///////////////////////////////

    int getType() { return typeCode; }
    
    static final int typeCode = 34;
}
