package com.pelsalio.jtapi.tsapi;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads frames from the socket: the little-endian length, then the bytes it counts.
 */
final class StreamReader
{
	InputStream in;

	StreamReader(InputStream in)
	{
		this.in = in;
	}

	int readInt() throws IOException
	{
		byte[] b = new byte[4];
		readFully(b);
		return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
	}

	/**
	 * Blocks until the array is full; the end of the stream throws EOFException.
	 */
	void readFully(byte[] b) throws IOException
	{
		int off = 0;
		while (off < b.length)
		{
			int n = in.read(b, off, b.length - off);
			if (n < 0)
				throw new EOFException();
			off += n;
		}
	}
}
