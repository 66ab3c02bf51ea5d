package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Escape service: an empty body that carries a private-data request.
 */
final class CstaEscape extends AbstractObjectPacket
{
	void writeBody(OutputStream out)
	{
		SkipCodec.encode(out);
	}

	int getType()
	{
		return 89;
	}
}
