/*
 * Encodes a deflect-call request under type code 15: a connection ID, then a text string.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaDeflectCall extends AbstractObjectPacket
{
    ConnectionID connectionId;
    String text;

    CstaDeflectCall(ConnectionID id, String s)
    {
	connectionId = id;
	text = s;
    }

    void writeBody(OutputStream stream)
    {
	// A null connection falls back to a default ConnectionID, so the ID SEQUENCE always comes
	// before the string.
	ConnectionIdBase id = connectionId != null ? connectionId : new ConnectionID();
	id.encode(stream);
	StringCodec.encode(text, stream);
    }

    void dump(PrintStream ostream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 15;
}
