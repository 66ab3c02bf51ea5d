/*
 * load creates an empty message and fills it with readFrom; the body step only runs
 * SkipCodec.decode.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Monitor stop confirmation.
 */
final class AckMessage2 extends BaseIntMessage
{
	static AckMessage2 load(InputStream in)
	{
		AckMessage2 msg = new AckMessage2();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		SkipCodec.decode(in);
	}
}
