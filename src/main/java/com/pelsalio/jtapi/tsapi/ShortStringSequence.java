/*
 * Reads and writes a sequence of ShortStringMessage2 values on top of SequenceOf. decode calls
 * readElements, which runs the inherited version and then copies the collected elements into a
 * typed array; readElement reads one element with ShortStringMessage2.read. encode wraps the given
 * array and passes its length to writeElements, and writeElement encodes one item through its
 * ConnectionIdBase encode.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class ShortStringSequence extends SequenceOf
{
	ShortStringMessage2 items[];

	ShortStringSequence()
	{
	}

	ShortStringSequence(ShortStringMessage2 sequence[])
	{
		items = sequence;
	}

	static ShortStringMessage2[] decode(InputStream inputStream)
	{
		ShortStringSequence shortStringSequence = new ShortStringSequence();
		shortStringSequence.readElements(inputStream);
		return shortStringSequence.items;
	}

	void readElements(InputStream inputStream)
	{
		super.readElements(inputStream);
		// Sized from the collected elements, so an empty sequence gives a zero-length array.
		items = new ShortStringMessage2[elements.size()];
		for(int i = 0; i < items.length; i++)
			items[i] = (ShortStringMessage2)elements.elementAt(i);

	}

	Object readElement(InputStream inputStream)
	{
		return ShortStringMessage2.read(inputStream);
	}

	static void encode(ShortStringMessage2 shortStringMessage2[], OutputStream outputStream)
	{
		ShortStringSequence shortStringSequence = new ShortStringSequence(shortStringMessage2);
		// A null array throws NullPointerException here when its length is read.
		shortStringSequence.writeElements(shortStringMessage2.length, outputStream);
	}

	void writeElement(int i, OutputStream outputStream)
	{
		ConnectionIdBase connectionIdBase = items[i];
		// A null item stops encoding with a TsapiPlatformException.
		if(connectionIdBase == null)
			throw new TsapiPlatformException(4, 0, "Encoder: received null sequence");
		else
		{
			connectionIdBase.encode(outputStream);
			return;
		}
	}

	static void dumpList(ShortStringMessage2 shortStringMessage2[], String title, String comments, PrintStream printStream)
	{
	}
}
