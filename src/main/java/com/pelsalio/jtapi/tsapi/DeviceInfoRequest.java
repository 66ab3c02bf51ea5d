/*
 * Decodes a type-50 message made of a short code, a device id and a user name. parse then resolves
 * the device id through the provider into a wrapped device address held in provider2.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class DeviceInfoRequest extends TsapiMessage
{
	DeviceAddressImpl provider2;
	short code;
	String deviceId;
	String userName;
	static final int TYPE = 50;
	
	DeviceInfoRequest(ProviderImpl pub) {
		super.provider = pub;
	}
	
	int getType() {
		return TYPE;
	}
	
	void readBody(InputStream is) {
		code = ShortCodec.decode(is);
		deviceId = StringCodec.decode(is);
		userName = StringCodec.decode(is);
	}
	
	void dump(PrintStream ps) {
	}
	
	static DeviceInfoRequest parse(InputStream is, ProviderImpl pub) {
		DeviceInfoRequest request = new DeviceInfoRequest(pub);
		request.readFrom(is);
		// resolveProvider reads deviceId, so it is called only after the stream has been read.
		request.resolveProvider(pub);
		return request;
	}
	
	/**
	 * When deviceId is null, provider2 stays null. Otherwise an ExtendedDeviceID is built with
	 * both short parts set to zero, and the result of the provider's getOrCreateDevice is wrapped
	 * with flag true and cast to DeviceAddressImpl.
	 */
	void resolveProvider(ProviderImpl pub) {
		if(deviceId != null) {
			ExtendedDeviceID id = new ExtendedDeviceID(deviceId, (short)0, (short)0);
			provider2 = (DeviceAddressImpl)ObjectWrapper.wrap(pub.getOrCreateDevice(id), true);
		}
	}
}
