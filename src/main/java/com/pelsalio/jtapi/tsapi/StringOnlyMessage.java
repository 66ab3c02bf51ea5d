/*
 * Outgoing message whose body is the single string passed to the constructor, which writeBody
 * encodes.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class StringOnlyMessage extends TsapiMessage {

    String 	value;

    //////////////////////////// INTERNAL //////////////////////////////////

    StringOnlyMessage(String value)
    {
	this.value = value;
    }

    void writeBody(OutputStream out) {
	// value is passed on as is, with no null substitute, unlike the connection-based messages.
	StringCodec.encode(value, out);
    }

    void printBody(PrintStream s) {
    }

    //////////////////////////// OVERRIDES ///////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 49;
}
