/*
 * A type-79 message: parse creates a new instance and reads it from the stream, leaving the
 * decoded int in value3. dump writes nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * The body is one int, read with IntCodec.
 */
final class IntPacket2 extends BaseIntMessage
{
	int value3;
	static final int TYPE = 79;
	
	int getType() {
		return TYPE;
	}
	
	void readBody(InputStream is) {
		value3 = IntCodec.decode(is);
	}
	
	void dump(PrintStream ps) {
	}
	
	static IntPacket2 parse(InputStream is) {
		IntPacket2 packet = new IntPacket2();
		packet.readFrom(is);
		return packet;
	}
}
