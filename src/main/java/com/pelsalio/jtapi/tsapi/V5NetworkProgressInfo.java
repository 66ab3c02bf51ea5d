/*
 * Adds no fields to NetworkProgressInfo, so the parent reads the body; decode builds this subclass
 * with the provider and reads it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * NetworkProgressInfo as the later private-data version sends it.
 */
final class V5NetworkProgressInfo extends NetworkProgressInfo
{
	V5NetworkProgressInfo(ProviderImpl provider)
	{
		super(provider);
	}

	static NetworkProgressInfo decode(InputStream in, ProviderImpl provider)
	{
		V5NetworkProgressInfo msg = new V5NetworkProgressInfo(provider);
		msg.readFrom(in);
		return msg;
	}
}
