/*
 * Inbound service event 81 that adds connection details, a FlagCountMessage and a boolean to the
 * Csta_ServiceEventMessage body. read decodes through the inherited readFrom, then calls
 * resolveReferences with the same provider, so references are resolved only after every field is
 * read.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ExtendedCallInfoMessage extends Csta_ServiceEventMessage
{
	static final int MESSAGE_ID = 81;

	String connectionDetails;
	FlagCountMessage originalCallInfo2;
	boolean hasFlag;

	ExtendedCallInfoMessage(ProviderImpl provider)
	{
		super(provider);
	}

	static Csta_ServiceEventMessage read(InputStream input, ProviderImpl provider)
	{
		ExtendedCallInfoMessage eci = new ExtendedCallInfoMessage(provider);
		eci.readFrom(input);
		eci.resolveReferences(provider);
		return eci;
	}

	void readBody(InputStream input)
	{
		// Base fields come before this message's three fields on the wire, so the super call must
		// run first.
		super.readBody(input);
		connectionDetails = StringCodec.decode(input);
		originalCallInfo2 = FlagCountMessage.decode(input);
		hasFlag = BooleanCodec.decode(input);
	}

	/**
	 * Hook override that supplies the SourceVdnLookaheadInfo decoder for lookahead data.
	 */
	LookaheadInfo decodeLookahead(InputStream input, ProviderImpl provider)
	{
		return SourceVdnLookaheadInfo.decode(input, provider);
	}

	/**
	 * Hook override that supplies the V5OriginalCallInfo decoder for original-call data.
	 */
	OriginalCallInfo decodeOriginalCall(InputStream input, ProviderImpl provider)
	{
		return V5OriginalCallInfo.decode(input, provider);
	}

	void printBody(PrintStream ps)
	{
	}

	int getMessageId()
	{
		return MESSAGE_ID;
	}
}
