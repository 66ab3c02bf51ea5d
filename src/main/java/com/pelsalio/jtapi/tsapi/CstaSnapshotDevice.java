/*
 * Builds a request tagged 122 holding one string; the constructor just stores value, and writeBody
 * hands it to StringCodec at send time with no null check here.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSnapshotDevice extends AbstractObjectPacket
{
	String value;

	static final int TYPE_CODE = 122;

	CstaSnapshotDevice(String value)
	{
		this.value = value;
	}

	/**
	 * Same body shape as CstaRouteRegisterReq; only the type code, 122, differs.
	 */
	void writeBody(OutputStream outputStream)
	{
		StringCodec.encode(value, outputStream);
	}

	void dumpBody(PrintStream printStream)
	{
	}                            

    int getType()
    {
        return TYPE_CODE;
    }
}
