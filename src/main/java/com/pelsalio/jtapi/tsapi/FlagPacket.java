/*
 * Decodes a type-28 message whose body is a single boolean, read with BooleanCodec into flag.
 * parse returns a new instance each time.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class FlagPacket extends BaseIntMessage
{
	boolean flag;
	static final int TYPE = 28;
	
	int getType() {
		return TYPE;
	}
	
	void readBody(InputStream is) {
		flag = BooleanCodec.decode(is);
	}
	
	void dump(PrintStream ps) {
	}
	
	static FlagPacket parse(InputStream is) {
		FlagPacket packet = new FlagPacket();
		packet.readFrom(is);
		return packet;
	}
}
