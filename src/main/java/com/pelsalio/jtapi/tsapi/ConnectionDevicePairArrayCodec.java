package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * SEQUENCE OF ConnectionDevicePair, the connection lists of conference and transfer messages.
 */
final class ConnectionDevicePairArrayCodec extends SequenceOf
{
	/**
	 * An empty sequence decodes to a zero-length array.
	 */
	static ConnectionDevicePair[] decode(InputStream in)
	{
		ConnectionDevicePairArrayCodec seq = new ConnectionDevicePairArrayCodec();
		seq.readElements(in);
		ConnectionDevicePair[] items = new ConnectionDevicePair[seq.elements.size()];
		seq.elements.copyInto(items);
		return items;
	}

	Object readElement(InputStream in)
	{
		return ConnectionDevicePair.decode(in);
	}
}
