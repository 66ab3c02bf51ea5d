/*
 * Incoming message of type code 75 that carries no used data: readBody passes the stream to
 * SkipCodec.decode, and decode returns an instance holding the given provider.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class HeartbeatMessage extends TsapiMessage
{
	static final int TYPE_CODE = 75;


	HeartbeatMessage(ProviderImpl provider) { this.provider = provider; }


	static HeartbeatMessage decode(InputStream C, ProviderImpl provider)
	{
		HeartbeatMessage rff = new HeartbeatMessage(provider);
		rff.readFrom(C);

		return rff;
	}


	void readBody(InputStream C) { SkipCodec.decode(C); }

	void print(PrintStream S)	   { }
	int  getTypeCode() { return TYPE_CODE; }
}
