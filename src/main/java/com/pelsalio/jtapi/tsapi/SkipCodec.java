package com.pelsalio.jtapi.tsapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bodies without fields: a NULL is written, and one item of any tag is read and dropped.
 */
abstract class SkipCodec extends BerCodec
{
	/**
	 * An exhausted stream has nothing to skip.
	 */
	static void decode(InputStream in)
	{
		try
		{
			if (in.read() >= 0)
				readContents(in);
		}
		catch (IOException e)
		{
			throw new TsapiPlatformException(4, 0, "Decoder: unexpected EOF");
		}
	}

	static void encode(OutputStream out)
	{
		writeValue(out, 0x05, new byte[0]);
	}
}
