/*
 * Variant of DeviceInfoRequest whose body adds a trailing userName string after the base fields;
 * decode reads with readFrom, then calls resolveProvider.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

final class DeviceInfoRequestWithSourceVdn extends DeviceInfoRequest {

    //////////////////////////// INTERNAL //////////////////////////////////

    static DeviceInfoRequest decode(InputStream in, ProviderImpl provider) {
	DeviceInfoRequestWithSourceVdn x = new DeviceInfoRequestWithSourceVdn(provider);
	x.readFrom(in);
	x.resolveProvider(provider);
	return x;
    }

    ///////////////////////////////////////////////////////////////////////

    DeviceInfoRequestWithSourceVdn(ProviderImpl provider) {
	super(provider);
    }

    void readBody(InputStream in) {
	// The base fields come first on the wire, so super.readBody must run before userName is read.
	super.readBody(in);
	userName = StringSequence.decodeString(in);
    }

    int getType() { return typeCode; }

    static final int typeCode = 89;
}
