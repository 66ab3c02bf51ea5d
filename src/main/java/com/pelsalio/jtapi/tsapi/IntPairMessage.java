package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Re-route request: first is the route registration id, second the routing cross-reference id.
 */
final class IntPairMessage extends AbstractObjectPacket
{
	int first;
	int second;

	static IntPairMessage decode(InputStream in)
	{
		IntPairMessage msg = new IntPairMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		first = IntCodec.decode(in);
		second = IntCodec.decode(in);
	}

	int getType()
	{
		return 85;
	}
}
