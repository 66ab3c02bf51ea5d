/*
 * Encodes the capabilities request under type code 124; SkipCodec alone writes its body.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaGetApiCaps extends AbstractObjectPacket
{
	static final int TYPE_CODE   = 124;

	void writeBody(OutputStream s)	{ SkipCodec.encode(s); }
	void print(PrintStream s)				{}
	int  getType()					{ return TYPE_CODE; }
}
