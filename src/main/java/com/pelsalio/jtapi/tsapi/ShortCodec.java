package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * ENUMERATED values held in a short; the subclasses name the codes of one enumeration.
 */
abstract class ShortCodec extends BerCodec
{
	private static final int[] TAGS = { 0x0A, 0x02 };

	static short decode(InputStream in)
	{
		return (short) intValue(readValue(in, TAGS));
	}

	static void encode(short value, OutputStream out)
	{
		writeValue(out, 0x0A, intContents(value));
	}
}
