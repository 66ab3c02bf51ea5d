/*
 * Message of type code 78 that reads its parent's body plus one trailing string. decode6 fills it
 * from the stream and, when a device was read, stores that device promoted for the provider as
 * deviceAddress; decodeOriginalCall delegates to V5OriginalCallInfo.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class OriginalCallInfoMessage extends DeviceInfoMessage3
{
	String detail;
	static final int TYPE_CODE2 = 78;


	static DeviceInfoMessage3 decode6(InputStream C, ProviderImpl provider)
	{
		OriginalCallInfoMessage qye = new OriginalCallInfoMessage(provider);

		qye.readFrom(C);

		if(qye.device != null)
			qye.deviceAddress = (DeviceAddressImpl)qye.device.promote(provider);

		return qye;
	}


	OriginalCallInfoMessage(ProviderImpl provider) { super(provider); }


	void readBody(InputStream C)
	{
		// The parent's fields come first on the wire, so the detail string must be read after
		// them.
		super.readBody(C);
		detail = StringCodec.decode(C);
	}

	OriginalCallInfo decodeOriginalCall(InputStream s, ProviderImpl p)
		{ return V5OriginalCallInfo.decode(s,p); }

	void print(PrintStream S)				{}
	int  getTypeCode()					{ return TYPE_CODE2; }
}
