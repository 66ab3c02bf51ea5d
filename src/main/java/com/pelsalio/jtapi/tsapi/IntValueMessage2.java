package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Message waiting applications of a device, as the bits of value.
 */
final class IntValueMessage2 extends SingleIntMessage
{
	IntValueMessage2(ProviderImpl provider)
	{
		super(provider);
	}

	static SingleIntMessage decode(InputStream in, ProviderImpl provider)
	{
		IntValueMessage2 msg = new IntValueMessage2(provider);
		msg.readFrom(in);
		return msg;
	}
}
