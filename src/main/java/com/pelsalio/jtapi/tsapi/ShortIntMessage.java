package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Set agent state data of the later private-data version: the work mode, then the reason code.
 */
final class ShortIntMessage extends ShortRequest
{
	int reasonCode;

	ShortIntMessage(short code, int reasonCode)
	{
		super(code);
		this.reasonCode = reasonCode;
	}

	void writeBody(OutputStream out)
	{
		super.writeBody(out);
		IntCodec.encode(reasonCode, out);
	}

	int getType()
	{
		return 87;
	}
}
