package com.pelsalio.jtapi.tsapi;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the BER codecs: definite lengths and whole tag-length-value items.
 */
abstract class BerCodec
{
	/**
	 * Short form below 128, else 0x81 to 0x84 followed by that many length bytes. The indefinite
	 * form 0x80 gives -1.
	 */
	static int decodeLength(InputStream in) throws IOException
	{
		int b = in.read();
		if (b < 0)
			throw new EOFException();
		if (b < 0x80)
			return b;
		int n = b & 0x7F;
		if (n == 0 || n > 4)
			return -1;
		int len = 0;
		while (n-- > 0)
		{
			b = in.read();
			if (b < 0)
				throw new EOFException();
			len = (len << 8) | b;
		}
		return len;
	}

	static void encodeLength(OutputStream out, int len) throws IOException
	{
		if (len < 0x80)
		{
			out.write(len);
		}
		else if (len < 0x100)
		{
			out.write(0x81);
			out.write(len);
		}
		else
		{
			out.write(0x82);
			out.write(len >>> 8 & 0xFF);
			out.write(len & 0xFF);
		}
	}

	/**
	 * Reads one item and returns its contents. Its tag must be one of tags.
	 */
	static byte[] readValue(InputStream in, int[] tags)
	{
		try
		{
			readTag(in, tags);
			return readContents(in);
		}
		catch (IOException e)
		{
			throw new TsapiPlatformException(4, 0, "Decoder: unexpected EOF");
		}
	}

	static int readTag(InputStream in, int[] tags) throws IOException
	{
		int tag = in.read();
		if (tag < 0)
			throw new EOFException();
		for (int i = 0; i < tags.length; i++)
			if (tags[i] == tag)
				return tag;
		throw new TsapiPlatformException(4, 0, "Decoder: unexpected tag " + tag);
	}

	/**
	 * Reads a length and that many bytes.
	 */
	static byte[] readContents(InputStream in) throws IOException
	{
		int len = decodeLength(in);
		if (len < 0)
			throw new TsapiPlatformException(4, 0, "Decoder: invalid length");
		byte[] buf = new byte[len];
		int off = 0;
		while (off < len)
		{
			int n = in.read(buf, off, len - off);
			if (n < 0)
				throw new EOFException();
			off += n;
		}
		return buf;
	}

	static void writeValue(OutputStream out, int tag, byte[] contents)
	{
		try
		{
			out.write(tag);
			encodeLength(out, contents.length);
			out.write(contents);
		}
		catch (IOException e)
		{
			throw new TsapiPlatformException(4, 0, "Encoder: unexpected IO error");
		}
	}

	/**
	 * Minimal two's complement contents of an INTEGER or ENUMERATED.
	 */
	static byte[] intContents(int value)
	{
		int n = 4;
		while (n > 1 && ((value >> (8 * n - 9)) == 0 || (value >> (8 * n - 9)) == -1))
			n--;
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) (value >> (8 * (n - 1 - i)));
		return b;
	}

	/**
	 * Sign-extends big-endian contents.
	 */
	static int intValue(byte[] b)
	{
		if (b.length == 0)
			return 0;
		int v = b[0];
		for (int i = 1; i < b.length; i++)
			v = (v << 8) | (b[i] & 0xFF);
		return v;
	}

}
