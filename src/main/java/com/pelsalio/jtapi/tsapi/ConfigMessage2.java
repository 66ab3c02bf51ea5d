/*
 * Encodes a type-65 request. writeBody writes a connection id, an address string, a short level
 * and a boolean, in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConfigMessage2 extends TsapiMessage
{

    ConfigMessage2(ConnectionID connectionid, String s, short value, boolean flag)
    {
        connectionId = connectionid;
        address = s;
        level = value;
        enabled = flag;
    }

    void writeBody(OutputStream outputstream)
    {
        // A null connection id is swapped for a new ConnectionID, so the first field is still
        // written and the later fields keep their positions.
        ConnectionID connectionid = connectionId;
        if (connectionid == null)
            connectionid = new ConnectionID();
        connectionid.encode(outputstream);
        StringCodec.encode(address, outputstream);
        ShortCodec.encode(level, outputstream);
        BooleanCodec.encode(enabled, outputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getType()
    {
        return MESSAGE_TYPE;
    }

    ConnectionID connectionId;
    String address;
    short level;
    boolean enabled;
    static final int MESSAGE_TYPE = 65;
}
