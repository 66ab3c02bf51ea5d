/*
 * Builds a type-47 request: the name string, then item, which must be non-null and is encoded
 * through its ConnectionIdBase supertype.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSetForwarding extends AbstractObjectPacket
{
	String name;
	ShortStringMessage2 item;

	static final int TYPE_CODE = 47;

	CstaSetForwarding(String name, ShortStringMessage2 item)
	{
		this.name = name;
		this.item = item;
	}

	void writeBody(OutputStream outputStream)
	{
		// The name is written before item is checked, so a null item throws after the name is
		// already in the stream.
		StringCodec.encode(name, outputStream);
		// A null item is not replaced with a default; encoding throws a platform exception
		// instead.
		ConnectionIdBase connectionIdBase = item;
		if(connectionIdBase == null)
			throw new TsapiPlatformException(4, 0, "Encoder: received null sequence");
		else
		{
			connectionIdBase.encode(outputStream);
			return;
		}
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getType()
	{
		return TYPE_CODE;
	}
}
