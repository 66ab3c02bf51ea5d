/*
 * Extends DeviceAddressMessage with three trailing fields and swaps in the later decoders for
 * lookahead and original-call data.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * DeviceAddressMessage of the later private-data version: adds the UCID, the call originator
 * information and the flexible billing flag.
 */
final class CallAddressMessage extends DeviceAddressMessage
{
	String name;
	FlagCountMessage address2;
	boolean flag;

	CallAddressMessage(ProviderImpl provider)
	{
		super(provider);
	}

	static DeviceAddressMessage read(InputStream in, ProviderImpl provider)
	{
		CallAddressMessage m = new CallAddressMessage(provider);
		m.readFrom(in);
		// References are resolved only after the whole body has been read.
		m.resolveReferences(provider);
		return m;
	}

	void readBody(InputStream in)
	{
		// The base fields come first in the stream, so the order of these reads must match the
		// encoding.
		super.readBody(in);
		name = StringCodec.decode(in);
		address2 = FlagCountMessage.decode(in);
		flag = BooleanCodec.decode(in);
	}

	LookaheadInfo decodeLookahead(InputStream in, ProviderImpl provider)
	{
		// The lookahead decoder here is the source-VDN variant.
		return SourceVdnLookaheadInfo.decode(in, provider);
	}

	OriginalCallInfo decodeOriginalCall(InputStream in, ProviderImpl provider)
	{
		return V5OriginalCallInfo.decode(in, provider);
	}
}
