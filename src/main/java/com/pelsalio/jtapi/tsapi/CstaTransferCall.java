/*
 * Builds a type-51 request of two connection IDs; each null one is encoded as a new default
 * ConnectionID, so the body always has two ID entries.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Transfer call: the held call, then the active call.
 */
final class CstaTransferCall extends AbstractObjectPacket
{
	ConnectionID heldCall;
	ConnectionID activeCall;

	CstaTransferCall(ConnectionID heldCall, ConnectionID activeCall)
	{
		this.heldCall = heldCall;
		this.activeCall = activeCall;
	}

	void writeBody(OutputStream out)
	{
		(heldCall != null ? heldCall : new ConnectionID()).encode(out);
		(activeCall != null ? activeCall : new ConnectionID()).encode(out);
	}

	int getType()
	{
		return 51;
	}
}
