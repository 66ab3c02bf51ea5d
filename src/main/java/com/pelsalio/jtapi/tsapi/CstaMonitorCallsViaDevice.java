/*
 * Builds the request with type code 113, whose body is a device name string followed by an encoded
 * VersionInfo2, written in that order by writeBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaMonitorCallsViaDevice extends AbstractObjectPacket {

    CstaMonitorCallsViaDevice(String name, VersionInfo2 info) {
        this.name = name;
        sequence = info;
    }

    void writeBody(OutputStream outstream) {
        StringCodec.encode(name, outstream);
        // A null sequence throws TsapiPlatformException only after the name has already gone to
        // the stream, so the stream may hold a partial body.
        if (sequence == null)
            throw new TsapiPlatformException(4, 0,
                "Encoder: received null sequence");
        sequence.encode(outstream);
    }

    int getType() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String name;
    VersionInfo2 sequence;
    static final int MESSAGE_TYPE = 113;
}
