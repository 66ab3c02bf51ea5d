package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Get device list confirmation: the domain checking level, the list level, the index of the next
 * page (-1 after the last) and one page of device ids.
 */
final class StringListResponse extends BaseIntMessage
{
	/**
	 * The checking level that means the domain is not checked.
	 */
	static final short lastId = -1;

	short majorVersion;
	short level;
	int flags;
	String[] values;

	static StringListResponse read(InputStream in)
	{
		StringListResponse msg = new StringListResponse();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		majorVersion = ShortCodec.decode(in);
		level = ShortCodec.decode(in);
		flags = IntCodec.decode(in);
		values = StringArrayCodec.decode(in);
	}
}
