package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * OCTET STRING; null is sent as zero length and zero length decodes to null.
 */
abstract class ByteArrayCodec extends BerCodec
{
	private static final int[] TAGS = { 0x04 };

	static byte[] decode(InputStream in)
	{
		byte[] b = readValue(in, TAGS);
		return (b.length == 0) ? null : b;
	}

	static void encode(byte[] value, OutputStream out)
	{
		writeValue(out, 0x04, (value == null) ? new byte[0] : value);
	}
}
