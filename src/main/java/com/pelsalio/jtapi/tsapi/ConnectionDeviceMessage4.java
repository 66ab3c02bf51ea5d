/*
 * Decodes a message holding one connection ID, four extended device IDs and two flag words; decode
 * creates an empty instance, calls readFrom on it and returns it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionDeviceMessage4 extends AbstractDeviceMessage {

    ConnectionID	connectionId;
    ExtendedDeviceID 	deviceIdA;
    ExtendedDeviceID 	deviceIdB;
    ExtendedDeviceID 	deviceIdC;
    ExtendedDeviceID 	deviceIdD;
    short 		flagsA;
    short 		flagsB;
    
    ////////////////////////////// INTERNAL //////////////////////////////////

    static ConnectionDeviceMessage4 decode(InputStream in) {
        ConnectionDeviceMessage4 x = new ConnectionDeviceMessage4();
        x.readFrom(in);
        return x;
    }

    /**
     * Fields are read in wire order: the connection ID, then devices A to D, then flagsA and
     * flagsB; changing this order would misread every field after the change.
     */
    void readBody(InputStream in) {
        connectionId = ConnectionID.decode(in);
        deviceIdA = ExtendedDeviceID.decode(in);
        deviceIdB = ExtendedDeviceID.decode(in);
        deviceIdC = ExtendedDeviceID.decode(in);
        deviceIdD = ExtendedDeviceID.decode(in);
        flagsA = ShortCodec.decode(in);
        flagsB = ShortCodec.decode(in);
    }

    void printBody(PrintStream s) {
    }

    ////////////////////// OVERRIDES ///////////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 57;
}
