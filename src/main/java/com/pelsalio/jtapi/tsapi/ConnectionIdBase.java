package com.pelsalio.jtapi.tsapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Root of every BER-encoded body and record: a SEQUENCE whose fields readBody and writeBody
 * handle in wire order.
 */
abstract class ConnectionIdBase
{
	/**
	 * Reads one SEQUENCE and decodes the fields from its contents alone, so a body read short or
	 * long never moves the stream past the end of the SEQUENCE.
	 */
	void readFrom(InputStream in)
	{
		byte[] contents;
		try
		{
			BerCodec.readTag(in, SEQUENCE_TAG);
			contents = BerCodec.readContents(in);
		}
		catch (IOException e)
		{
			throw new TsapiPlatformException(4, 0, "Decoder: SEQUENCE got unexpected EOF");
		}
		readBody(new ByteArrayInputStream(contents));
	}

	void encode(OutputStream out)
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		writeBody(body);
		try
		{
			out.write(0x30);
			BerCodec.encodeLength(out, body.size());
			body.writeTo(out);
		}
		catch (IOException e)
		{
			throw new TsapiPlatformException(4, 0, "Encoder: SEQUENCE got unexpected IO error");
		}
	}

	void readBody(InputStream in)
	{
		throw new TsapiPlatformException(4, 0, "Decoder: " + getClass().getName() + " is not decoded");
	}

	void writeBody(OutputStream out)
	{
		throw new TsapiPlatformException(4, 0, "Encoder: " + getClass().getName() + " is not encoded");
	}

	private static final int[] SEQUENCE_TAG = { 0x30 };
}
