/*
 * Decodes a sequence of connection short array messages: read has SequenceOf gather the elements,
 * each one decoded by readElement, then copies them into an array of exactly that size.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * SEQUENCE OF ConnectionShortArrayMessage, the calls of a snapshot-device confirmation.
 */
final class CallGroupListMessage extends SequenceOf
{
	static ConnectionShortArrayMessage[] read(InputStream in)
	{
		CallGroupListMessage seq = new CallGroupListMessage();
		seq.readElements(in);
		// An empty sequence gives a zero-length array, not null.
		ConnectionShortArrayMessage[] items = new ConnectionShortArrayMessage[seq.elements.size()];
		seq.elements.copyInto(items);
		return items;
	}

	Object readElement(InputStream in)
	{
		return ConnectionShortArrayMessage.decode(in);
	}
}
