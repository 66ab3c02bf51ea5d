/*
 * Outgoing message of type 18 whose body is written by SkipCodec.encode and carries no data of its
 * own.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class StatusMessage extends TsapiMessage
{
	static final int TYPE_CODE = 18;


	void writeBody(OutputStream C) { SkipCodec.encode(C); }
	void print(PrintStream S)                {}
	int  getType()             { return TYPE_CODE; }
}
