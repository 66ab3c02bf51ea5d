/*
 * Decodes a message whose body is one string, stored in value; decode builds the instance with the
 * provider and then calls readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class StringMessage4 extends TsapiMessage {
    String value;
    
    //////////////////////////// INTERNAL //////////////////////////////////	      
    
    static StringMessage4 decode(InputStream in, ProviderImpl provider) {
	// The constructor stores the provider, so it is already set before readFrom is called.
	StringMessage4 x = new StringMessage4(provider);
	x.readFrom(in);
	return x;
    }

    void readBody(InputStream in) {
	value = StringCodec.decode(in);
    }

    void printBody(PrintStream s) {

    }

    ////////////////////////// OVERRIDES ////////////////////////////

    int getType() { return typeCode; }

    /////////////////////////// INTERNAL ///////////////////////////

    StringMessage4(ProviderImpl provider) {
	this.provider = provider;
    }

    static final int typeCode = 95;
}
