/*
 * Incoming message of type code 84 carrying one string, read into value; decode creates an
 * instance holding the given provider and fills it from the stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ServiceMessage2 extends TsapiMessage
{
	String value;


	static final int TYPE_CODE = 84;


	ServiceMessage2(ProviderImpl provider) { this.provider = provider; }


	static ServiceMessage2 decode(InputStream C, ProviderImpl provider)
	{
		ServiceMessage2 rcf = new ServiceMessage2(provider);
		rcf.readFrom(C);

		return rcf;
	}

	void readBody(InputStream C)
	{
		value = StringCodec.decode(C);
	}


	void print(PrintStream S)				{}
	int  getTypeCode()					{ return TYPE_CODE; }
}
