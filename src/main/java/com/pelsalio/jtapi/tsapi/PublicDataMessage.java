/*
 * Decodes a message with type code 68 for a given provider. The body goes to SkipCodec, so no
 * fields are read from it. decode sets the provider in the constructor before the inherited
 * readFrom runs.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class PublicDataMessage extends TsapiMessage
{
	static final int TYPE_CODE = 68;

	PublicDataMessage(ProviderImpl providerImpl)
	{
		provider = providerImpl;
	}

	static PublicDataMessage decode(InputStream inputStream, ProviderImpl providerImpl)
	{
		PublicDataMessage publicDataMessage = new PublicDataMessage(providerImpl);
		publicDataMessage.readFrom(inputStream);
		return publicDataMessage;
	}

	void readBody(InputStream inputStream)
	{
		SkipCodec.decode(inputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getTypeCode()
	{
		return TYPE_CODE;
	}
}
