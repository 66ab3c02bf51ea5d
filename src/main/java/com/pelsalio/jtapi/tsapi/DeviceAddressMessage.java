/*
 * Decodes a device and trunk address message, then turns its raw strings and IDs into provider
 * objects. decode reads the wire fields with readFrom and then calls resolveReferences.
 * resolveReferences fills terminalRef from terminalName, promotedDevice from extendedDeviceId and
 * address from host and port; each resolved field stays null when its source is null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class DeviceAddressMessage extends TsapiMessage {

    short status;

    String host;
    String port;
    String terminalName;

    LookaheadInfo lookahead;
    UserEnteredCode userEnteredCode;
    UserToUserInfo userToUserInfo;
    short flags;
    OriginalCallInfo originalCallInfo;
    ExtendedDeviceID extendedDeviceId;

    // decoded data:

    LucentAddressImpl terminalRef;
    DeviceAddressImpl promotedDevice;
    CallCenterTrunkImpl address;

    //////////////////////// INTERNAL //////////////////////////////////

    static DeviceAddressMessage decode(InputStream in, ProviderImpl provider) {
	// The provider is passed to the constructor because readBody hands the provider field on to
	// the nested decoders.
	DeviceAddressMessage m = new DeviceAddressMessage(provider);
	m.readFrom(in);
	m.resolveReferences(provider);
	return m;
    }

    void readBody(InputStream in) {
	status = ShortCodec.decode(in);
	host = StringCodec.decode(in);
	port = StringCodec.decode(in);
	terminalName = StringCodec.decode(in);
	lookahead = decodeLookahead(in, provider);

	userEnteredCode = UserEnteredCode.decode(in, provider);
	userToUserInfo = UserToUserInfo.decode(in, provider);
	flags = ShortCodec.decode(in);
	originalCallInfo = decodeOriginalCall(in, provider);
	extendedDeviceId = ExtendedDeviceID.decode(in);
    }

    void resolveReferences(ProviderImpl provider) {
	// An invalid terminal name is ignored, which leaves terminalRef null instead of failing the
	// decode.
	try {
	    if ( terminalName != null )
		terminalRef = new LucentAddressImpl(provider, terminalName);
	}
	catch ( TsapiInvalidArgumentException x ) { }
	if ( extendedDeviceId != null )
	    promotedDevice = (DeviceAddressImpl)extendedDeviceId.promote(provider);

	// Trunk address is "host:port", with port "0" when none was given.
	if ( host != null ) {
	    // Example: host "pbx" with no port gives "pbx:0", and with port "42" gives "pbx:42".
	    String addressString = host + ":";
	    if ( port == null )
		addressString += "0";
	    else addressString += port;
	    address = new CallCenterTrunkImpl(provider, addressString);
	}
    }
	
    void printBody(PrintStream s) {
    }

    //////////////////////////// INTERNAL //////////////////////////////////

    DeviceAddressMessage(ProviderImpl provider) {
	this.provider = provider;
    }
    
    int getType() { return typeCode; }

    static final int typeCode = 60;
}
