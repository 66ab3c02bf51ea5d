package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Turns advice of charge on or off.
 */
final class BoolPacket extends TsapiMessage
{
	boolean on;

	BoolPacket(boolean on)
	{
		this.on = on;
	}

	void writeBody(OutputStream out)
	{
		BooleanCodec.encode(on, out);
	}

	int getType()
	{
		return 92;
	}
}
