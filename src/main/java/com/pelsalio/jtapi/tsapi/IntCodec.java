package com.pelsalio.jtapi.tsapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * INTEGER values and BIT STRING flag masks. A mask keeps its flags in the top bits of the int, Java
 * bit 31 being the first bit of the string.
 */
abstract class IntCodec extends BerCodec
{
	private static final int[] TAGS = { 0x02, 0x03, 0x0A };

	/**
	 * Reads an INTEGER, or a BIT STRING placed from bit 31 down.
	 */
	static int decode(InputStream in)
	{
		try
		{
			int tag = readTag(in, TAGS);
			byte[] b = readContents(in);
			if (tag != 0x03)
				return intValue(b);
			// The first content byte counts the unused bits of the last one.
			int bits = 0;
			for (int i = 1; i < b.length && i <= 4; i++)
				bits |= (b[i] & 0xFF) << (8 * (4 - i));
			return bits;
		}
		catch (IOException e)
		{
			throw new TsapiPlatformException(4, 0, "Decoder: unexpected EOF");
		}
	}

	static void encode(int value, OutputStream out)
	{
		writeValue(out, 0x02, intContents(value));
	}

	/**
	 * Writes the top nBits bits of bits as a BIT STRING. For example 14 bits of 0x80000000 give
	 * 03 03 02 80 00.
	 */
	static void encode(int bits, int nBits, OutputStream out)
	{
		int n = (nBits + 7) / 8;
		byte[] b = new byte[n + 1];
		b[0] = (byte) (8 * n - nBits);
		int mask = (nBits >= 32) ? -1 : ~(-1 >>> nBits);
		for (int i = 0; i < n; i++)
			b[i + 1] = (byte) ((bits & mask) >>> (8 * (3 - i)));
		writeValue(out, 0x03, b);
	}
}
