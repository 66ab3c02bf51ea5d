package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Transfer call: the held call, then the active call.
 */
final class ConnectionPairMessage4 extends AbstractObjectPacket
{
	ConnectionID heldCall;
	ConnectionID activeCall;

	ConnectionPairMessage4(ConnectionID heldCall, ConnectionID activeCall)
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
