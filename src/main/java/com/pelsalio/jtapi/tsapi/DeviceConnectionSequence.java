/*
 * Reads and writes a sequence of DeviceConnectionMessage values on top of SequenceOf. decode calls
 * readElements, which runs the inherited version and then copies the collected elements into a
 * typed array; readElement supplies the decoder for one element. encode wraps the given array and
 * calls writeElements with its length, and writeElement encodes one item.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class DeviceConnectionSequence extends SequenceOf
{
	DeviceConnectionMessage items[];

	DeviceConnectionSequence()
	{
	}

	DeviceConnectionSequence(DeviceConnectionMessage deviceConnectionMessage[])
	{ 
		items = deviceConnectionMessage;
	}

	static DeviceConnectionMessage[] decode(InputStream inputStream)
	{
		DeviceConnectionSequence deviceConnectionSequence = new DeviceConnectionSequence();
		deviceConnectionSequence.readElements(inputStream);
		return deviceConnectionSequence.items;
	}

	void readElements(InputStream inputStream)
	{
		super.readElements(inputStream);
		// The typed array is sized from what the superclass collected, so an empty sequence gives
		// a zero-length array, not null.
		items = new DeviceConnectionMessage[elements.size()];
		for(int i = 0; i < items.length; i++)
			items[i] = (DeviceConnectionMessage)elements.elementAt(i);

	}

	Object readElement(InputStream inputStream)
	{
		return DeviceConnectionMessage.decode(inputStream);
	}

	static void encode(DeviceConnectionMessage deviceConnectionMessage[], OutputStream outputStream)
	{
		DeviceConnectionSequence deviceConnectionSequence = new DeviceConnectionSequence(deviceConnectionMessage);
		// The array is dereferenced for its length, so a null array throws NullPointerException;
		// null entries are caught in writeElement.
		deviceConnectionSequence.writeElements(deviceConnectionMessage.length, outputStream);
	}

	void writeElement(int i, OutputStream outputStream)
	{
		ConnectionIdBase connectionIdBase = items[i];
		// A null element stops encoding with a TsapiPlatformException instead of writing a gap.
		if(connectionIdBase == null)
			throw new TsapiPlatformException(4, 0, "Encoder: received null sequence");
		else
		{
			connectionIdBase.encode(outputStream);
			return;
		}
	}

	static void dumpList(DeviceConnectionMessage deviceConnectionMessage[], String title, String comments, PrintStream printStream)
	{
	}
}
