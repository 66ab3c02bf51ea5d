/*
 * decode creates an empty message and fills it with readFrom; the body step only runs
 * SkipCodec.decode.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Call completion confirmation.
 */
final class AckResponse extends BaseIntMessage
{
	static AckResponse decode(InputStream in)
	{
		AckResponse msg = new AckResponse();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
