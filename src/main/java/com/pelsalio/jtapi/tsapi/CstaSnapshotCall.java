/*
 * Builds the request with type code 120, whose body is a single connection id.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSnapshotCall extends AbstractObjectPacket
{

    CstaSnapshotCall(ConnectionID connectionid)
    {
        connectionId = connectionid;
    }

    void writeBody(OutputStream outputstream)
    {
        Object obj = connectionId;
        // A null connectionId is replaced by a new ConnectionID. The Object local is then cast to
        // ConnectionIdBase, so the body always carries one connection field.
        if (obj == null)
            obj = new ConnectionID();
        ((ConnectionIdBase) (obj)).encode(outputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getType()
    {
        return MESSAGE_TYPE;
    }

    ConnectionID connectionId;
    static final int MESSAGE_TYPE = 120;
}
