/*
 * Builds a type-23 request whose body is two strings, name then type2, each handed straight to
 * StringCodec with no null check here.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaMakeCall extends AbstractObjectPacket {
	String name;
	String type2;
	static final int TYPE_ID = 23;
	CstaMakeCall(String name, String type2) {
		this.name = name;
		this.type2 = type2;
	}
	/**
	 * The name is always encoded before type2.
	 */
	void writeBody(OutputStream os) {
		StringCodec.encode(name, os);
		StringCodec.encode(type2, os);
	}
	void printBody(PrintStream ps) {
	}
	int getType() {
		return TYPE_ID;
	}
}
