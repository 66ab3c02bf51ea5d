/*
 * Builds the request with type code 43, whose body is the text string followed by the enabled
 * boolean.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSetMsgWaitingInd extends AbstractObjectPacket {

	// Attributes.

	String text;
	boolean enabled;


	// Constructor.

	CstaSetMsgWaitingInd(String t, boolean f) {
		text = t;
		enabled = f;
	}


	// Class constants.

	static final int TYPE_CODE = 43;


	void writeBody(OutputStream xos) {
		StringCodec.encode(text, xos);
		BooleanCodec.encode(enabled, xos);
	}


	void print(PrintStream out) {
	}


	int getType() {
		return TYPE_CODE;
	}

}
