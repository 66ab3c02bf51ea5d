/*
 * Decodes a message with type code 55 that carries two connection IDs, two extended device IDs, an
 * array of connection-device pairs and two short values. decode creates an instance and fills it
 * through the inherited readFrom.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionPairMessage extends AbstractDeviceMessage
{
	ConnectionID connectionId;
	ConnectionID otherConnectionId;
	ExtendedDeviceID deviceId;
	ExtendedDeviceID otherDeviceId;
	ConnectionDevicePair items[];
	short firstValue;
	short secondValue;

	static final int TYPE_CODE = 55;

	static ConnectionPairMessage decode(InputStream inputStream)
	{
		ConnectionPairMessage connectionPairMessage = new ConnectionPairMessage();
		connectionPairMessage.readFrom(inputStream);
		return connectionPairMessage;
	}

	void readBody(InputStream inputStream)
	{
		// These reads must follow the wire layout exactly; swapping any two would shift every
		// later field onto the wrong bytes.
		connectionId = ConnectionID.decode(inputStream);
		otherConnectionId = ConnectionID.decode(inputStream);
		deviceId = ExtendedDeviceID.decode(inputStream);
		otherDeviceId = ExtendedDeviceID.decode(inputStream);
		items = ConnectionDevicePairArrayCodec.decode(inputStream);
		firstValue = ShortCodec.decode(inputStream);
		secondValue = ShortCodec.decode(inputStream);
	}


	void dumpBody(PrintStream printStream)
	{
	}

	int getTypeCode()
	{
		return TYPE_CODE;
	}
}
