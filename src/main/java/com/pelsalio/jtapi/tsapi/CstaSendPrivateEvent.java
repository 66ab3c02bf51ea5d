package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Send private event: an empty body that carries private data; no reply comes.
 */
final class CstaSendPrivateEvent extends AbstractObjectPacket
{
	void writeBody(OutputStream out)
	{
		SkipCodec.encode(out);
	}

	int getType()
	{
		return 95;
	}
}
