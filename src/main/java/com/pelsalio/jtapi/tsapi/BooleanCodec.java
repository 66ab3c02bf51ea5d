/*
 * Reads and writes BER BOOLEAN items with tag 0x01, using BerCodec's item reading and writing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

abstract class BooleanCodec extends BerCodec
{
	private static final int[] TAGS = { 0x01 };

	/**
	 * Any non-zero content byte is true.
	 */
	static boolean decode(InputStream in)
	{
		byte[] b = readValue(in, TAGS);
		for (int i = 0; i < b.length; i++)
			if (b[i] != 0)
				return true;
		return false;
	}

	static void encode(boolean value, OutputStream out)
	{
		// True is written as one 0xFF byte and false as one 0x00 byte.
		writeValue(out, 0x01, new byte[] { (byte) (value ? 0xFF : 0) });
	}
}
