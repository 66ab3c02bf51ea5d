/*
 * Encodes and decodes one forwarding entry as three fields in fixed order: the type as an
 * ENUMERATED short, the on flag as a boolean, then the destination as a string. read fills an
 * empty entry from the stream, while the three-argument constructor prepares an entry for
 * writeBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * One forwarding entry: the forwarding type, whether it is on, and the destination.
 */
final class ShortStringMessage2 extends ConnectionIdBase
{
	short forwardingType;
	boolean forwardingOn;
	String forwardDN;

	ShortStringMessage2()
	{
	}

	ShortStringMessage2(short forwardingType, boolean forwardingOn, String forwardDN)
	{
		this.forwardingType = forwardingType;
		this.forwardingOn = forwardingOn;
		this.forwardDN = forwardDN;
	}

	static ShortStringMessage2 read(InputStream in)
	{
		ShortStringMessage2 entry = new ShortStringMessage2();
		entry.readFrom(in);
		return entry;
	}

	void readBody(InputStream in)
	{
		forwardingType = ShortCodec.decode(in);
		forwardingOn = BooleanCodec.decode(in);
		// A zero-length destination decodes to null, so an entry written with "" reads back with
		// forwardDN null.
		forwardDN = StringCodec.decode(in);
	}

	void writeBody(OutputStream out)
	{
		// The write order must match readBody's read order.
		ShortCodec.encode(forwardingType, out);
		BooleanCodec.encode(forwardingOn, out);
		StringCodec.encode(forwardDN, out);
	}
}
