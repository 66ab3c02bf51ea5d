/*
 * Adds a UCID string after the parent's fields and uses V5OriginalCallInfo to decode the
 * original-call part. decode5 reads the message, then promotes its device through the provider.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * OriginalCallMessage of the later private-data version: adds the UCID.
 */
final class V5CallInfoMessage extends OriginalCallMessage
{
	String name;

	V5CallInfoMessage(ProviderImpl provider)
	{
		super(provider);
	}

	static OriginalCallMessage decode5(InputStream in, ProviderImpl provider)
	{
		V5CallInfoMessage msg = new V5CallInfoMessage(provider);
		msg.readFrom(in);
		msg.promoteDevice(provider);
		return msg;
	}

	void readBody(InputStream in)
	{
		// The parent's fields are read first and the name follows them, so this order must match
		// the stream.
		super.readBody(in);
		name = StringCodec.decode(in);
	}

	OriginalCallInfo decodeOriginalCall(InputStream in, ProviderImpl provider)
	{
		return V5OriginalCallInfo.decode(in, provider);
	}
}
