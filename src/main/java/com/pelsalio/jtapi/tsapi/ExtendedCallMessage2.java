/*
 * Decodes a message holding a count, a call ID, two extended device IDs, a connection ID, flags,
 * an enabled flag and a byte array; decode creates an empty instance and calls readFrom on it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ExtendedCallMessage2 extends AbstractObjectPacket {

    int		count;
    int		callId;
    ExtendedDeviceID 	deviceIdA;
    ExtendedDeviceID 	deviceIdB;
    ConnectionID 	connectionId;
    short 		flags;
    boolean 		enabled;
    byte[] 		data;

    //////////////////////////// INTERNAL //////////////////////////////////

    static ExtendedCallMessage2 decode(InputStream in) {
	ExtendedCallMessage2 x = new ExtendedCallMessage2();
	x.readFrom(in);
	return x;
    }

    /**
     * This is the wire order: the boolean comes before the byte array, and the byte array is read
     * last.
     */
    void readBody(InputStream in) {
	count = IntCodec.decode(in);
	callId = IntCodec.decode(in);
	deviceIdA = ExtendedDeviceID.decode(in);
	deviceIdB = ExtendedDeviceID.decode(in);
	connectionId = ConnectionID.decode(in);
	flags = ShortCodec.decode(in);
	enabled = BooleanCodec.decode(in);
	data = ByteArrayCodec.decode(in);
    }

    void printBody(PrintStream s) {
    }

    //////////////////////// OVERRIDES ///////////////////////////////

    int getType() { return typeCode; }

    static final int typeCode = 130;
}
