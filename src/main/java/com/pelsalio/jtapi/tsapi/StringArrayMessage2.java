/*
 * Decodes a message holding an int count followed by a string array read by
 * StringArrayMessage.decode; the constructor stores the provider passed to decode before any
 * reading takes place.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class StringArrayMessage2 extends TsapiMessage {
    int		count;
    String[]	names;
    
    //////////////////////////// INTERNAL //////////////////////////////////	      
    
    static StringArrayMessage2 decode(InputStream in, ProviderImpl provider) {
	StringArrayMessage2 x = new StringArrayMessage2(provider);
	x.readFrom(in);
	return x;
    }

    void readBody(InputStream in) {
	// count comes first on the wire, and the names array is read right after it.
	count = IntCodec.decode(in);
	names = StringArrayMessage.decode(in);
    }

    void printBody(PrintStream s) {

    }

    ///////////////////////////// OVERRIDES /////////////////////////////

    int getType() {
	return typeCode;
    }

    ///////////////////////////// INTERNAL //////////////////////////////

    StringArrayMessage2(ProviderImpl provider) {
	this.provider = provider;
    }

    static final int typeCode = 15;
}
