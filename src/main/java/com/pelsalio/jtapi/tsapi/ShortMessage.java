package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * ACS universal failure confirmation; value is the ACS error code.
 */
final class ShortMessage extends AbstractCodedRecord
{
	short value;

	static ShortMessage decode(InputStream in)
	{
		ShortMessage msg = new ShortMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		value = ShortCodec.decode(in);
	}
}
