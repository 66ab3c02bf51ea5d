/*
 * Parses a type-4 record: parse creates a new instance and calls readFrom on the stream, and
 * readBody passes the body to SkipCodec.decode without keeping any field.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class AckPacket extends AbstractCodedRecord
{
	static final int TYPE = 4;
	
	int getType() {
		return TYPE;
	}
	
	void readBody(InputStream is) {
		SkipCodec.decode(is);
	}
	
	void dump(PrintStream ps) {
	}
	
	static AckPacket parse(InputStream is) {
		AckPacket packet = new AckPacket();
		packet.readFrom(is);
		return packet;
	}
}
