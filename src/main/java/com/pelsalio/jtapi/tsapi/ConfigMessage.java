/*
 * Outgoing private-data message with type code 24, whose whole body is written by SkipCodec.encode
 * and whose dump prints nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConfigMessage extends TsapiMessage
{
    void writeBody(OutputStream stream)
    {
	SkipCodec.encode(stream);
    }

    void dump(PrintStream stream)
    {
    }

    int getType()
    {
	return TYPE_CODE;
    }

    static final int TYPE_CODE = 24;
}
