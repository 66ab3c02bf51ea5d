/*
 * Decodes a message whose body is an array of connection records read by
 * CallGroupListMessage.read; decode creates an instance and calls readFrom, and
 * CallDataArrayListener takes callData from it when it arrives as event data.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class CallDataArrayMessage extends BaseIntMessage {

    ConnectionShortArrayMessage[] callData;

    /////////////////////// INTERNAL ///////////////////////////
    
    static CallDataArrayMessage decode(InputStream in) {
        CallDataArrayMessage x = new CallDataArrayMessage();
        x.readFrom(in);
        return x;
    }
    
    void readBody(InputStream in) {
        callData = CallGroupListMessage.read(in);
    }
    
    void printBody(PrintStream s) {
    }
    
    ///////////////////////////// OVERRIDES ////////////////////////////

    int getType() { return typeCode; }
    
    static final int typeCode = 123;
}
