/*
 * Decodes two ints from a stream and exposes them as trunk counts: the first int read is returned
 * by getIdleTrunks and the second by getUsedTrunks.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * Trunk group information: the numbers of idle and of used trunks.
 */
public final class IntPairMessage2 extends TsapiMessage {

    int		firstInt;
    int		secondInt;

    //////////////////////////// INTERNAL /////////////////////////////////

    static IntPairMessage2 decode(InputStream in, ProviderImpl provider) {
	IntPairMessage2 x = new IntPairMessage2(provider);
	x.readFrom(in);
	return x;
    }

    /**
     * Swapping these two reads would swap the values returned by getIdleTrunks and getUsedTrunks.
     */
    void readBody(InputStream in) {
	firstInt = IntCodec.decode(in);
	secondInt = IntCodec.decode(in);
    }

    public int getIdleTrunks() {
	return firstInt;
    }

    public int getUsedTrunks() {
	return secondInt;
    }

    void printBody(PrintStream s) {

    }

    ///////////////////////// INTERNAL    ///////////////////////////

    IntPairMessage2(ProviderImpl provider) {
	this.provider = provider;
    }

    int getType() { return typeCode; }
    
    static final int typeCode = 27;
}
