package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class NameMessage2 extends AbstractTccBase
{
	String name;


	static final int TYPE_CODE = 8;


	/**
	 * The body is the name alone, written with the string codec.
	 */
	void writeTo(OutputStream C)	{ StringCodec.encode(name, C); }
	void print(PrintStream S)				{}
	int  getTypeCode()					{ return TYPE_CODE; }


	NameMessage2(String name)					{ this.name = name; }
}
