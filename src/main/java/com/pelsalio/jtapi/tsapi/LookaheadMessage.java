package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * CallInfoMessage of the later private-data version: adds the UCID, the call originator
 * information and the flexible billing flag.
 */
final class LookaheadMessage extends CallInfoMessage
{
	String text;
	FlagCountMessage info;
	boolean flag;

	LookaheadMessage(ProviderImpl provider)
	{
		super(provider);
	}

	static CallInfoMessage decode3(InputStream in, ProviderImpl provider)
	{
		LookaheadMessage msg = new LookaheadMessage(provider);
		msg.readFrom(in);
		msg.promoteTrunk(provider);
		return msg;
	}

	void readBody(InputStream in)
	{
		super.readBody(in);
		text = StringCodec.decode(in);
		info = FlagCountMessage.decode(in);
		flag = BooleanCodec.decode(in);
	}

	LookaheadInfo decodeLookahead(InputStream in, ProviderImpl provider)
	{
		return SourceVdnLookaheadInfo.decode(in, provider);
	}
}
