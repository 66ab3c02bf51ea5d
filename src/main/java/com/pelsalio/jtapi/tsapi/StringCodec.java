package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * IA5String with one byte per char. Null and the empty string share the zero length, which
 * decodes to null.
 */
abstract class StringCodec extends BerCodec
{
	private static final int[] TAGS = { 0x16, 0x04, 0x0C, 0x13, 0x1A };

	static String decode(InputStream in)
	{
		byte[] b = readValue(in, TAGS);
		if (b.length == 0)
			return null;
		return new String(b, 0, 0, b.length);
	}

	static void encode(String value, OutputStream out)
	{
		int len = (value == null) ? 0 : value.length();
		byte[] b = new byte[len];
		if (len > 0)
			value.getBytes(0, len, b, 0);
		writeValue(out, 0x16, b);
	}
}
