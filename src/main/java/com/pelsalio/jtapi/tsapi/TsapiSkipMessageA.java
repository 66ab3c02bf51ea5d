/*
 * Reads a deflect call confirmation: fromStream builds it and reads it, and readBody hands the
 * body to SkipCodec without keeping any of it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Deflect call confirmation.
 */
final class TsapiSkipMessageA extends BaseIntMessage
{
	static TsapiSkipMessageA fromStream(InputStream in)
	{
		TsapiSkipMessageA msg = new TsapiSkipMessageA();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
