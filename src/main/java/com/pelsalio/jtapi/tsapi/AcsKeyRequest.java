/*
 * ACS request of type 8 whose whole body is the one name string given to the constructor, encoded
 * by StringCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class AcsKeyRequest extends AbstractBasePacket
{
	String name;


	static final int TYPE_CODE = 8;


	void writeBody(OutputStream C)	{ StringCodec.encode(name, C); }
	void print(PrintStream S)				{}
	int  getType()					{ return TYPE_CODE; }


	AcsKeyRequest(String name)					{ this.name = name; }
}
