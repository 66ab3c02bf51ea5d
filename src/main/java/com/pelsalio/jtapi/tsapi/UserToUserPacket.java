/*
 * Encodes a type-7 outgoing message: the short code first, then a user-to-user record.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class UserToUserPacket extends TsapiMessage
{
	short code;
	UserToUserInfo info;
	static final int TYPE = 7;
	
	/**
	 * info may be null, because writeBody substitutes a newly constructed UserToUserInfo so that a
	 * record is always written after the code.
	 */
	UserToUserPacket(short word0, UserToUserInfo wi) {
		code = word0;
		info = wi;
	}
	
	int getType() {
		return TYPE;
	}
	
	void writeBody(OutputStream os) {
		ShortCodec.encode(code, os);
		ConnectionIdBase record = info;
		if(record == null)
			record = new UserToUserInfo();
		record.encode(os);
	}
	
	void dump(PrintStream ps) {
	}
}
