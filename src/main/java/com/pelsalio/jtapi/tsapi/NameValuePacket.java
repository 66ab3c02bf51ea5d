/*
 * Carries a short code and a string value that can be read from or written to a stream. readBody
 * and writeBody use the same layout, short first and then string, so both directions agree on
 * field order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class NameValuePacket extends ConnectionIdBase
{
	short code;
	String value;
	
	static NameValuePacket parse(InputStream is) {
		NameValuePacket packet = new NameValuePacket();
		packet.readFrom(is);
		return packet;
	}
	
	/**
	 * Leaves code at 0 and value at null until readBody fills them.
	 */
	NameValuePacket() {
	}
	
	NameValuePacket(short word0, String s) {
		code = word0;
		value = s;
	}
	
	void readBody(InputStream is) {
		code = ShortCodec.decode(is);
		value = StringCodec.decode(is);
	}
	
	void writeBody(OutputStream os) {
		ShortCodec.encode(code, os);
		StringCodec.encode(value, os);
	}
	
	static void dumpFields(NameValuePacket packet, String s, String s1, PrintStream ps) {
	}
}
