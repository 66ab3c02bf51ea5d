/*
 * Outgoing message of type 11 whose body is the constructor's text, written with
 * StringCodec.encode.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class SessionMessage2 extends TsapiMessage
{
	String text;


	static final int TYPE_CODE = 11;


	void writeBody(OutputStream C)	{ StringCodec.encode(text, C); }
	void print(PrintStream S)				{}
	int  getType()					{ return TYPE_CODE; }


	SessionMessage2(String text)					{ this.text = text; }
}
