/*
 * Decodes a message carrying a count, a byte array, a device entry, flags and a name; decode
 * creates an empty instance and calls readFrom on it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ByteDataMessage extends AbstractCodedRecord {

    int		 count;
    byte[]     	 data;
    NameValuePacket deviceId;
    short 	 flags;
    String 	 name;

    //////////////////////////////// INTERNAL //////////////////////////////////	      

    static ByteDataMessage decode(InputStream in) {
        ByteDataMessage x = new ByteDataMessage();
        x.readFrom(in);
        return x;
    }

    /**
     * The reads follow the wire layout, so reading any field out of turn would misread every field
     * after it.
     */
    void readBody(InputStream in) {
        count = IntCodec.decode(in);
        data = ByteArrayCodec.decode(in);
        deviceId = NameValuePacket.parse(in);
        flags = ShortCodec.decode(in);
        name = StringCodec.decode(in);
    }

    void printBody(PrintStream s) {
    }

    ////////////////////////// OVERRIDES ////////////////////////////////

    int getType() {
	return typeCode;
    }

    static final int typeCode = 13;
}
