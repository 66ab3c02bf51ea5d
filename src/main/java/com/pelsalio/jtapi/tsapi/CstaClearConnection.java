/*
 * Encodes a clear-connection request under type code 9; its body is the single connection ID.
 */
package com.pelsalio.jtapi.tsapi;

final class CstaClearConnection extends AbstractObjectPacket {

        final static int TYPE_CODE = 9;

        ConnectionID connectionId;

        CstaClearConnection(ConnectionID v1) {
                connectionId = v1;
        }

        void writeBody(java.io.OutputStream ostr)
        {
            ConnectionIdBase tmp = connectionId;
            // A null connection becomes a default ConnectionID, so a SEQUENCE is still written.
            if (tmp == null)
                tmp = new ConnectionID();
            tmp.encode(ostr);
        }
        void printFields(java.io.PrintStream ostr) { }

        int getType() { return TYPE_CODE; }
}
