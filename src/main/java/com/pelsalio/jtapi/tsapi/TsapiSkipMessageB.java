package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Private status event; the data is in its private data.
 */
final class TsapiSkipMessageB extends AbstractDeviceMessage
{
	static TsapiSkipMessageB fromStream(InputStream in)
	{
		TsapiSkipMessageB msg = new TsapiSkipMessageB();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
