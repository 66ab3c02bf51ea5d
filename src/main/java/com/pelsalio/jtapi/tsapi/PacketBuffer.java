package com.pelsalio.jtapi.tsapi;

import java.io.ByteArrayOutputStream;

/**
 * Builds one part of a frame in memory.
 */
final class PacketBuffer extends ByteArrayOutputStream
{
	PacketBuffer()
	{
	}

	PacketBuffer(int size)
	{
		super(size);
	}

	/**
	 * Four bytes, least significant first.
	 */
	void writeWord(int value)
	{
		write(value & 0xFF);
		write(value >>> 8 & 0xFF);
		write(value >>> 16 & 0xFF);
		write(value >>> 24 & 0xFF);
	}
}
