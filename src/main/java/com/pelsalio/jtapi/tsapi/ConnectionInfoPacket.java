/*
 * Decodes a type-66 message that holds a connection id, an array of connection-device pairs and a
 * name. The provider given to parse is stored before the stream is read.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ConnectionInfoPacket extends TsapiMessage
{
	ConnectionID connectionId;
	ConnectionDevicePair items[];
	String name;
	static final int TYPE = 66;
	
	ConnectionInfoPacket(ProviderImpl pub) {
		super.provider = pub;
	}
	
	int getType() {
		return TYPE;
	}
	
	/**
	 * The reads must keep this order, because each decoder consumes its bytes from the same stream
	 * and a swap would misalign every later field.
	 */
	void readBody(InputStream is) {
		connectionId = ConnectionID.decode(is);
		items = ConnectionDevicePairArrayCodec.decode(is);
		name = StringCodec.decode(is);
	}
	
	void dump(PrintStream ps) {
	}
	
	static ConnectionInfoPacket parse(InputStream is, ProviderImpl pub) {
		ConnectionInfoPacket packet = new ConnectionInfoPacket(pub);
		packet.readFrom(is);
		return packet;
	}
}
