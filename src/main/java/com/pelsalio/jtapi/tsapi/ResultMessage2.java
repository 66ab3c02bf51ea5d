/*
 * Message of type code 129 whose body is a single boolean read into flag; decode returns a fresh
 * instance filled from the stream.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ResultMessage2 extends BaseIntMessage
{
	boolean flag;


	static final int TYPE_CODE = 129;


	static ResultMessage2 decode(InputStream C)
	{
		ResultMessage2 rle = new ResultMessage2();
		rle.readFrom(C);

		return rle;
	}


	void readBody(InputStream C) { flag = BooleanCodec.decode(C); }

	void print(PrintStream S)	   { }
	int  getTypeCode() { return TYPE_CODE; }
}
