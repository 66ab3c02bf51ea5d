/*
 * Builds the request with type code 133, whose body is two ints and then a short, in the same
 * order as the constructor arguments.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaRouteEnd extends AbstractObjectPacket
{
	int firstId;
	int secondId;
	short code;
	static final int TYPE = 133;
	
	CstaRouteEnd(int i, int j, short word0) {
		firstId = i;
		secondId = j;
		code = word0;
	}
	
	int getType() {
		return TYPE;
	}
	
	void writeBody(OutputStream os) {
		IntCodec.encode(firstId, os);
		IntCodec.encode(secondId, os);
		ShortCodec.encode(code, os);
	}
	
	void dump(PrintStream ps) {
	}
}
