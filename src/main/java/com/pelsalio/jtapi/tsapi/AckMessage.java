/*
 * Decodes a message with type code 2 whose body carries no fields. decode creates an instance and
 * fills it through the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class AckMessage extends BaseIntMessage
{
	static final int TYPE_CODE = 2;

	static AckMessage decode(InputStream inputStream)
	{
		AckMessage ackMessage = new AckMessage();
		ackMessage.readFrom(inputStream);
		return ackMessage;
	}


	/**
	 * The body goes to SkipCodec, so no field of this class is set from the stream.
	 */
	void readBody(InputStream inputStream)
	{
		SkipCodec.decode(inputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}

	int getTypeCode()
	{
		return TYPE_CODE;
	}
}
