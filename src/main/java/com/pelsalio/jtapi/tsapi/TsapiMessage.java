/*
 * Base of the private-data messages. decode4 turns a TsapiPrivate payload into a concrete message,
 * and toPrivateData does the reverse. Both use the same four-byte header: a major byte, a minor
 * protocol byte, then a 16-bit type code stored low byte first. decode4 picks the subclass factory
 * from the type code and stamps the caller's sequence number, while each subclass's getType
 * supplies the code when sending.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

abstract class TsapiMessage extends ConnectionIdBase
{
    ProviderImpl provider;
    int sequenceNumber;
    /**
     * Shared by all messages. It buffers up to 4096 bytes before passing them to System.out and
     * does not flush automatically, so output can appear late until flushed.
     */
    static PrintStream stdoutStream = new PrintStream(new BufferedOutputStream(System.out, 4096), false);
    static final String SWITCH_NAME = "AT&T Definity G3";
    /**
     * decode4 accepts only payloads whose first two bytes equal these values, and toPrivateData
     * writes them.
     */
    static final int PROTOCOL_MINOR = 0;
    static final int PROTOCOL_MAJOR = 2;

    TsapiMessage()
    {
    }

    /**
     * Returns null for a wrong protocol version or an unknown type code; otherwise the chosen
     * factory reads the remaining bytes with the provider.
     */
    static TsapiMessage decode4(ProviderImpl p, TsapiPrivate privateData, int seqNumber)
    {
	TsapiMessage msg = null;
	ByteArrayInputStream stream = new ByteArrayInputStream(privateData.data);
	// read returns -1 past the end, so a payload shorter than two bytes fails the version check
	// and yields null.
	int major = stream.read();
	int minor = stream.read();
	if(major != PROTOCOL_MAJOR || minor != PROTOCOL_MINOR) {
	    return null;
	}
	int type = stream.read();
	msg = null;
	// The type code is read low byte first: the bytes 0x42, 0x00 give 66 and select
	// ConnectionInfoPacket. With only one type byte present, the second read returns -1, and type
	// becomes that byte minus 256, a negative value that falls to default.
	type += stream.read() << 8;
	switch(type) {
	case 17: // VersionInfo
	    msg = VersionInfo.decode(stream, p);
	    break;

	case 36: // UserToUserMessage2
	    msg = UserToUserMessage2.fromStream(stream, p);
	    break;

	case 9: // SessionMessage
	    msg = SessionMessage.readMessage(stream, p);
	    break;

	case 20: // DeviceTypeInfo
	    msg = DeviceTypeInfo.decode(stream, p);
	    break;

	case 79: // VersionMessage2
	    msg = VersionMessage2.load(stream, p);
	    break;

	case 83: // LookaheadMessage
	    msg = LookaheadMessage.decode3(stream, p);
	    break;

	case 21: // IntValueMessage2
	    msg = IntValueMessage2.decode(stream, p);
	    break;

	case 88: // IntResultMessage
	    msg = IntResultMessage.decode2(stream, p);
	    break;

	case 95: // StringMessage4
	    msg = StringMessage4.decode(stream, p);
	    break;

	case 15: // StringArrayMessage2
	    msg = StringArrayMessage2.decode(stream, p);
	    break;

	case 91: // ServiceNameMessage
	    msg = ServiceNameMessage.decode(stream, p);
	    break;

	case 50: // DeviceInfoRequest
	    msg = DeviceInfoRequest.parse(stream, p);
	    break;

	case 59: // DeviceInfoMessage3
	    msg = DeviceInfoMessage3.decode(stream, p);
	    break;

	case 27: // IntPairMessage2
	    msg = IntPairMessage2.decode(stream, p);
	    break;

	case 66: // ConnectionInfoPacket
	    msg = ConnectionInfoPacket.parse(stream, p);
	    break;

	case 38: // ConnectionInfoMessage2
	    msg = ConnectionInfoMessage2.load(stream, p);
	    break;

	case 85: // StringDataMessage
	    msg = StringDataMessage.decode(stream, p);
	    break;

	case 23: // BooleanMessage23
	    msg = BooleanMessage23.fromStream(stream, p);
	    break;

	case 75: // HeartbeatMessage
	    msg = HeartbeatMessage.decode(stream, p);
	    break;

	case 98: // StatusMessage2
	    msg = StatusMessage2.decode(stream, p);
	    break;

	case 19: // CallClassifierInfo
	    msg = CallClassifierInfo.decode(stream, p);
	    break;

	case 44: // DeviceIdMessage
	    msg = DeviceIdMessage.fromStream(stream, p);
	    break;

	case 101: // V5NetworkProgressInfo
	    msg = V5NetworkProgressInfo.decode(stream, p);
	    break;

	case 40: // NetworkProgressInfo
	    msg = NetworkProgressInfo.decode(stream, p);
	    break;

	case 70: // PubInfoPacket
	    msg = PubInfoPacket.decodeWithPub(stream, p);
	    break;

	case 97: // ExtendedStatusMessage
	    msg = ExtendedStatusMessage.read(stream, p);
	    break;

	case 86: // ServiceMessage
	    msg = ServiceMessage.read(stream, p);
	    break;

	case 89: // DeviceInfoRequestWithSourceVdn
	    msg = DeviceInfoRequestWithSourceVdn.decode(stream, p);
	    break;

	case 90: // NameMessage3
	    msg = NameMessage3.decode(stream, p);
	    break;

	case 42: // CallInfoMessage
	    msg = CallInfoMessage.decode(stream, p);
	    break;

	case 25: // CountersMessage
	    msg = CountersMessage.decode(stream, p);
	    break;

	case 48: // ConferenceMessage
	    msg = ConferenceMessage.decode(stream, p);
	    break;

	case 61: // Csta_ServiceEventMessage
	    msg = Csta_ServiceEventMessage.decode(stream, p);
	    break;

	case 34: // ShortCodeMessage
	    msg = ShortCodeMessage.read(stream, p);
	    break;

	case 77: // NameMessage
	    msg = NameMessage.decode(stream, p);
	    break;

	case 84: // ServiceMessage2
	    msg = ServiceMessage2.decode(stream, p);
	    break;

	case 81: // ExtendedCallInfoMessage
	    msg = ExtendedCallInfoMessage.read(stream, p);
	    break;

	case 82: // V5CallInfoMessage
	    msg = V5CallInfoMessage.decode5(stream, p);
	    break;

	case 64: // FlagsMessage
	    msg = FlagsMessage.decode(stream, p);
	    break;

	case 96: // LucentChargeAdviceEvent
	    msg = LucentChargeAdviceEvent.decode(stream, p);
	    break;

	case 62: // OriginalCallMessage
	    msg = OriginalCallMessage.decode(stream, p);
	    break;

	case 78: // OriginalCallInfoMessage
	    msg = OriginalCallInfoMessage.decode6(stream, p);
	    break;

	case 33: // DeviceListResponse
	// Two type codes, 33 and 94, share one decoder.
	case 94: // DeviceListResponse
	    msg = DeviceListResponse.read(stream, p);
	    break;

	case 60: // DeviceAddressMessage
	    msg = DeviceAddressMessage.decode(stream, p);
	    break;

	case 68: // PublicDataMessage
	    msg = PublicDataMessage.decode(stream, p);
	    break;

	case 12: // TriIntMessage
	    msg = TriIntMessage.decode(stream, p);
	    break;

	case 14: // SingleIntMessage2
	    msg = SingleIntMessage2.decode(stream, p);
	    break;

	case 100: // ControlMessage
	    msg = ControlMessage.load(stream, p);
	    break;

	case 80: // CallAddressMessage
	    msg = CallAddressMessage.read(stream, p);
	    break;

	case 47: // UserDataMessage
	    msg = UserDataMessage.read(stream, p);
	    break;

	// Nothing was built, so the sequence number is not stamped.
	default:
	    return null;
	}
	// Every message decode4 returns carries the caller's sequence number.
	msg.sequenceNumber = seqNumber;
	return msg;
    }

    /**
     * The private-data type code; only messages that are sent as private data override it.
     */
    int getType()
    {
	// toPrivateData calls getType before writing anything, so a subclass without an override makes
	// it throw instead of producing a payload.
	throw new TsapiPlatformException(4, 0, "Encoder: " + getClass().getName() + " has no private data type");
    }

    /**
     * Both helpers use no state of this instance; they delegate to the static decoders and pass
     * the provider through.
     */
    LookaheadInfo decodeLookahead(InputStream stream, ProviderImpl p)
    {
	return LookaheadInfo.decode(stream, p);
    }

    OriginalCallInfo decodeOriginalCall(InputStream stream, ProviderImpl p)
    {
	return OriginalCallInfo.decode(stream, p);
    }

    /**
     * Writes the same four-byte header that decode4 reads. Exceptions from encode are swallowed,
     * so the result may hold only the header.
     */
    TsapiPrivate toPrivateData()
    {
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	int type = getType();
	buffer.write(PROTOCOL_MAJOR);
	buffer.write(PROTOCOL_MINOR);
	// Uses the same low-byte-first order that decode4 expects, so type 300 is written as 0x2C,
	// then 0x01.
	buffer.write(type & 0xff);
	buffer.write((type >> 8) & 0xff);
	try {
	    encode(buffer);
	} catch (Exception e) {
	}
	return new TsapiPrivate(buffer.toByteArray(), true);
    }
}
