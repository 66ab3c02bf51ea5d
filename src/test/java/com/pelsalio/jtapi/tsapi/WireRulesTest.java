/*
 * Checks the wire layer piece by piece against hand-written hex: message framing and the private
 * block through TsapiConnection.writeMessage and readMessage, the BER codecs one type at a time,
 * vendor private-data decoding, mapping of error codes to exceptions, and parsing of the server
 * list in a fresh class loader. The helpers turn space-separated hex into bytes or streams and
 * turn encoded output back into the same hex form, so expected and actual values compare as plain
 * strings. Decode failures are checked by the message of the TsapiPlatformException they throw.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The wire layer's own rules: framing, the BER codecs, private data and error codes. */
class WireRulesTest {

    /** TsapiConnection reads the server list when it loads: the stand-ins must be listed first. */
    @BeforeAll
    static void servers() {
        StandIn.start();
    }

    /**
     * Parses hex pairs separated by one or more spaces. An empty string splits to one empty token,
     * which parseInt rejects, so callers build an empty array themselves (see
     * privateDataDecodesOnlyForG3AndVersion2).
     */
    static byte[] bytes(String hex) {
        String[] s = hex.trim().split(" +");
        byte[] b = new byte[s.length];
        for (int i = 0; i < s.length; i++)
            b[i] = (byte) Integer.parseInt(s[i], 16);
        return b;
    }

    static InputStream in(String hex) {
        return new ByteArrayInputStream(bytes(hex));
    }

    interface Encoder {
        void encode(ByteArrayOutputStream out) throws Exception;
    }

    /**
     * Formats each byte as two upper-case digits joined by single spaces, the form the expected
     * strings use. %02X on a byte gives its unsigned value, so (byte) -1 prints "FF".
     */
    static String hex(Encoder encoder) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder.encode(out);
        StringBuilder s = new StringBuilder();
        for (byte b : out.toByteArray())
            s.append(s.length() == 0 ? "" : " ").append(String.format("%02X", b));
        return s.toString();
    }

    /**
     * Passes for TsapiPlatformException or any subclass of it, and returns the exception's message
     * for comparison.
     */
    static String error(Executable decode) {
        return assertThrows(TsapiPlatformException.class, decode::run).getMessage();
    }

    interface Executable {
        void run() throws Throwable;
    }

    static EventMessage read(byte[] frame) throws Exception {
        return TsapiConnection.readMessage(new StreamReader(new ByteArrayInputStream(frame)), null);
    }

    /**
     * getDeclaredField only finds fields that the given class declares itself, not inherited ones.
     * A null object reads a static field.
     */
    static Object field(Class type, Object object, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /**
     * Loads the package anew in its own class loader with the given server list file, so that
     * TsapiConnection's static block reads it, and returns "host:port" of each entry and the debug level.
     */
    static Vector serverList(String lines) throws Exception {
        File file = File.createTempFile("servers", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), lines);
        URL classes = TsapiConnection.class.getProtectionDomain().getCodeSource().getLocation();
        String saved = System.getProperty("tsapi.servers");
        System.setProperty("tsapi.servers", file.getPath());
        // Loading is child-first only for classes in TsapiConnection's package. Normal
        // parent-first delegation would return the copy the test loader already holds, whose
        // static block has already read the current list. Every other class still comes from the
        // parent.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, WireRulesTest.class.getClassLoader()) {
            protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    if (!name.startsWith(TsapiConnection.class.getPackageName() + "."))
                        return super.loadClass(name, resolve);
                    Class loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        }) {
            // Initializing the new copy runs its static block, which reads the temporary file
            // named by tsapi.servers.
            Class connection = Class.forName(TsapiConnection.class.getName(), true, loader);
            Vector result = new Vector();
            for (Object entry : (Vector) field(connection, null, "serverList"))
                result.add(field(entry.getClass(), entry, "name") + ":" + field(entry.getClass(), entry, "value"));
            // ProviderImpl is loaded without initializing it, but reading its static field through
            // reflection initializes it. The debug level from the list is expected there.
            result.add(field(Class.forName(ProviderImpl.class.getName(), false, loader), null, "stateDefault"));
            return result;
        } finally {
            // saved is not null here because servers() set the property first. System.setProperty
            // rejects a null value.
            System.setProperty("tsapi.servers", saved);
        }
    }

    @Test
    void serverListSkipsDebugLevelAndFallsBackToLocalHost() throws Exception {
        // The DebugLevel line is taken as the level, 3, not as a server. The list and the level
        // come back in one Vector, which equals an Arrays.asList of the same elements.
        assertEquals(Arrays.asList("alpha:1234", 3), serverList("DebugLevel=3\nalpha=1234\n"));
        // a port that is not a number gives the local host on 450 instead
        assertEquals(Arrays.asList(InetAddress.getLocalHost().getHostName() + ":450", 7), serverList("beta=x\n"));
    }

    @Test
    void framesCarryTheirPrivateBlock() throws Exception {
        // the key request: vendor zero-padded to 32 bytes, u16 LE data length
        assertEquals("43 00 00 00 01 00 00 00 00 00 00 00 00 00 00 00 08 00 08 00 29 00 30 06 16 04 75 73 65 72 4E 54 5F 54 43 50"
            + " 00".repeat(26) + " 07 00 80 01 01 01 03 01 01",
            hex(out -> TsapiConnection.writeMessage(out, new AcsKeyRequest("user"),
                new TsapiPrivate("NT_TCP", new byte[] { -128, 1, 1, 1, 3, 1, 1 }, 0), null)));

        // a vendor name is cut at 32 bytes and read back without a terminator; the body SEQ{ENUM 1}
        // is relabelled as a CSTA failure (5/53) so that the frame decodes
        AcsNameSrvRequest query = new AcsNameSrvRequest((short) 1);
        // The type 7 and the ENUM 1 of the body come back below as value and value2.
        query.type = 7;
        String vendor = "0123456789abcdef0123456789ABCDEF-cut";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TsapiConnection.writeMessage(out, query, new TsapiPrivate(vendor, new byte[] { 9, 8, 7 }, 0), null);
        byte[] frame = out.toByteArray();
        // Bytes 14 and 16 hold the header's first and second values, as the assertions on
        // msg.header show.
        frame[14] = 5;
        frame[16] = 53;
        EventMessage msg = read(frame);
        assertEquals(5, msg.header.first);
        assertEquals(53, msg.header.second);
        assertEquals(7, ((ShortValueMessage) msg.data).value);
        assertEquals(1, ((ShortValueMessage) msg.data).value2);
        TsapiPrivate priv = (TsapiPrivate) msg.privateData;
        // 36 characters are sent but only the first 32 return.
        assertEquals(vendor.substring(0, 32), priv.vendor);
        assertArrayEquals(new byte[] { 9, 8, 7 }, priv.data);

        // a length that is negative or above 18 + 2 x 65535, and a header version other than 1
        for (String length : new String[] { "FF FF FF FF", "11 00 02 00" }) {
            // Each bad frame is a clone, so frame stays valid for the version check below.
            byte[] bad = frame.clone();
            System.arraycopy(bytes(length), 0, bad, 0, 4);
            assertEquals("message has invalid length", error(() -> read(bad)));
        }
        // Byte 4 holds the header version, which must be 1.
        frame[4] = 2;
        assertEquals("message has wrong acBlock version", error(() -> read(frame)));
    }

    @Test
    void berLengthsSkipAndSequenceOf() throws Exception {
        // 127 fits the one-byte short form. 128 needs the long form: 0x81 says one length byte
        // follows, then 0x80. 256 needs two bytes, 01 00.
        assertEquals("7F", hex(out -> BerCodec.encodeLength(out, 127)));
        assertEquals("81 80", hex(out -> BerCodec.encodeLength(out, 128)));
        assertEquals("82 01 00", hex(out -> BerCodec.encodeLength(out, 256)));
        // Decoding also accepts three- and four-byte long forms: 01 00 00 is 65536, and 00 00 01
        // 02 is 258.
        assertEquals(65536, BerCodec.decodeLength(in("83 01 00 00")));
        assertEquals(258, BerCodec.decodeLength(in("84 00 00 01 02")));
        // 0x80, the BER indefinite-length form, is refused.
        assertEquals("Decoder: invalid length", error(() -> BerCodec.readContents(in("80 00 00"))));

        // SkipCodec drops one whole item, long form and nested items included, and nothing at the end
        byte[] item = new byte[131];
        // The 131-byte item is 30 81 80, a three-byte header announcing 128 content bytes,
        // followed by those 128 bytes. The content begins with a nested INTEGER and the rest is
        // zeros.
        System.arraycopy(bytes("30 81 80 02 01 09"), 0, item, 0, 6);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(item);
        data.write(bytes("02 01 05"));
        InputStream stream = new ByteArrayInputStream(data.toByteArray());
        SkipCodec.decode(stream);
        assertEquals(5, IntCodec.decode(stream));
        // A skip on an exhausted stream returns without throwing.
        SkipCodec.decode(stream);
        assertEquals("05 00", hex(SkipCodec::encode));

        // SEQUENCE OF: tag 30 only, elements until its length is used up
        assertEquals(Arrays.asList("a", null), Arrays.asList(StringArrayCodec.decode(in("30 05 16 01 61 16 00 02 01 05"))));
        // Tag 31 (SET) is refused even though its elements would decode.
        assertEquals("Decoder: expected SEQUENCE tag", error(() -> StringArrayCodec.decode(in("31 03 16 01 61"))));
        assertEquals("30 05 16 01 61 16 00", hex(out -> StringArrayCodec.encode(new String[] { "a", null }, out)));
    }

    @Test
    void integersFlagsBooleansAndReals() throws Exception {
        // INTEGER: minimal two's complement, sign-extended on decode; ENUMERATED and BIT STRING also accepted
        assertEquals("02 01 7F", hex(out -> IntCodec.encode(127, out)));
        // 128 needs a leading 00 because a lone 80 would read as -128. -129 needs FF 7F for the
        // same reason.
        assertEquals("02 02 00 80", hex(out -> IntCodec.encode(128, out)));
        assertEquals("02 01 80", hex(out -> IntCodec.encode(-128, out)));
        assertEquals("02 02 FF 7F", hex(out -> IntCodec.encode(-129, out)));
        assertEquals("02 04 80 00 00 00", hex(out -> IntCodec.encode(Integer.MIN_VALUE, out)));
        assertEquals(-1, IntCodec.decode(in("02 01 FF")));
        // The first content byte's sign is extended, so FF alone is -1 while 00 FF is 255.
        assertEquals(255, IntCodec.decode(in("02 02 00 FF")));
        assertEquals(2, IntCodec.decode(in("0A 01 02")));
        assertEquals("0A 01 FF", hex(out -> ShortCodec.encode((short) -1, out)));
        assertEquals(5, ShortCodec.decode(in("02 01 05")));

        // BIT STRING: the top nBits of the int, Java bit 31 first, lower bits cleared
        assertEquals("03 03 02 80 04", hex(out -> IntCodec.encode(0x80060000, 14, out)));
        // Two bits of -1 give C0 with 6 unused bits. All 32 bits give four FF bytes and 0 unused.
        assertEquals("03 02 06 C0", hex(out -> IntCodec.encode(-1, 2, out)));
        assertEquals("03 05 00 FF FF FF FF", hex(out -> IntCodec.encode(-1, 32, out)));
        assertEquals(0x80040000, IntCodec.decode(in("03 03 02 80 04")));

        // Any non-zero content byte decodes as true. Encoding always writes FF for true.
        assertTrue(BooleanCodec.decode(in("01 01 02")));
        assertFalse(BooleanCodec.decode(in("01 01 00")));
        assertEquals("01 01 FF", hex(out -> BooleanCodec.encode(true, out)));

        // REAL: empty for zero and tiny values, 40/41 for +/- infinity, else 80|sign, exponent, mantissa
        assertEquals("09 00", hex(out -> RealCodec.encodeReal(0f, out)));
        // 1e-33 encodes like zero, with empty contents, and 1e33 encodes like plus infinity (40).
        assertEquals("09 00", hex(out -> RealCodec.encodeReal(1e-33f, out)));
        assertEquals("09 01 40", hex(out -> RealCodec.encodeReal(1e33f, out)));
        assertEquals("09 01 41", hex(out -> RealCodec.encodeReal(Float.NEGATIVE_INFINITY, out)));
        // Binary form, value = mantissa x 2^exponent. For 1f: 80 is positive, F9 is exponent -7,
        // and mantissa 128 gives 128 x 2^-7 = 1. For -0.5f: C0 sets the sign, F8 is -8, and 128 x
        // 2^-8 = 0.5. For 1e7f: exponent 00 and mantissa 98 96 80 = 10,000,000.
        assertEquals("09 03 80 F9 80", hex(out -> RealCodec.encodeReal(1f, out)));
        assertEquals("09 03 C0 F8 80", hex(out -> RealCodec.encodeReal(-0.5f, out)));
        assertEquals("09 05 80 00 98 96 80", hex(out -> RealCodec.encodeReal(1e7f, out)));
    }

    @Test
    void stringsAndOctetsTreatNullAsEmpty() throws Exception {
        assertEquals("16 00", hex(out -> StringCodec.encode(null, out)));
        assertEquals("16 00", hex(out -> StringCodec.encode("", out)));
        // Each character goes out as one byte, so é is written as E9.
        assertEquals("16 02 61 E9", hex(out -> StringCodec.encode("a\u00e9", out)));
        // Null and the empty string both encode as 16 00, but decoding empty contents gives null,
        // not "".
        assertNull(StringCodec.decode(in("16 00")));
        assertEquals("a\u00e9", StringCodec.decode(in("16 02 61 E9")));
        for (String tag : new String[] { "04", "0C", "13", "1A" })
            assertEquals("a", StringCodec.decode(in(tag + " 01 61")));
        // The tag appears in decimal in the message, so 0x16 shows as 22 below.
        assertEquals("Decoder: unexpected tag 2", error(() -> StringCodec.decode(in("02 01 61"))));

        assertEquals("04 00", hex(out -> ByteArrayCodec.encode(null, out)));
        assertNull(ByteArrayCodec.decode(in("04 00")));
        assertArrayEquals(new byte[] { 1, 2 }, ByteArrayCodec.decode(in("04 02 01 02")));
        assertEquals("Decoder: unexpected tag 22", error(() -> ByteArrayCodec.decode(in("16 01 61"))));
        // The length says 3 but only 2 content bytes follow.
        assertEquals("Decoder: unexpected EOF", error(() -> ByteArrayCodec.decode(in("04 03 01 02"))));
    }

    @Test
    void privateDataDecodesOnlyForG3AndVersion2() {
        TsapiConnection session = new TsapiConnection();
        String body = " 11 00 30 06 0A 01 05 0A 01 01";
        // The message's second header value, 90, becomes the VersionInfo's sequenceNumber. The two
        // ENUMs in the body, 5 and 1, become major and minor.
        EventMessage msg = new EventMessage(new IntPair(5, 90), null, new TsapiPrivate("AT&T Definity G3", bytes("02 00" + body), 0));
        session.decodeVendorPrivate(msg);
        VersionInfo info = (VersionInfo) msg.privateData;
        assertEquals(5, info.major);
        assertEquals(1, info.minor);
        assertEquals(90, info.sequenceNumber);

        // another version or an unknown type decodes to null, another vendor stays raw, empty data is dropped
        for (String data : new String[] { "02 01" + body, "01 00" + body, "02 00 FF 7F 30 00", "" }) {
            // An empty string goes straight to a zero-length array because bytes("") would fail to
            // parse.
            msg.privateData = new TsapiPrivate("AT&T Definity G3", data.isEmpty() ? new byte[0] : bytes(data), 0);
            session.decodeVendorPrivate(msg);
            assertNull(msg.privateData, data);
        }
        // For any other vendor the same TsapiPrivate instance is left in place, unparsed.
        TsapiPrivate other = new TsapiPrivate("Other Vendor", bytes("02 00" + body), 0);
        msg.privateData = other;
        session.decodeVendorPrivate(msg);
        assertSame(other, msg.privateData);
    }

    @Test
    void errorCodesMapToExceptions() {
        // Each entry pairs an error code with the exception class it must produce. Code 44 maps to
        // TsapiResourceUnavailableException here but to TsapiPrivilegeViolationException in the
        // ACS table, so the two mappings are separate.
        Object[][] csta = { { 2, TsapiInvalidStateException.class }, { 21, TsapiInvalidStateException.class },
            { 29, TsapiInvalidStateException.class }, { 3, TsapiInvalidArgumentException.class }, { 4, TsapiInvalidArgumentException.class },
            { 5, TsapiInvalidPartyException.class }, { 7, TsapiInvalidPartyException.class }, { 14, TsapiInvalidPartyException.class },
            { 8, TsapiPrivilegeViolationException.class }, { 10, TsapiPrivilegeViolationException.class },
            { 19, TsapiPrivilegeViolationException.class }, { 31, TsapiResourceUnavailableException.class },
            { 44, TsapiResourceUnavailableException.class }, { 1, TsapiPlatformException.class }, { 20, TsapiPlatformException.class },
            { 30, TsapiPlatformException.class }, { 45, TsapiPlatformException.class } };
        for (Object[] c : csta) {
            // The exception must carry the error type CSTA and the same numeric code.
            Exception e = assertThrows(Exception.class, () -> ErrorMapper.throwCstaError((Integer) c[0]));
            assertEquals(c[1], e.getClass(), "CSTA " + c[0]);
            assertEquals(ITsapiException.CSTA, ((ITsapiException) e).getErrorType());
            assertEquals(c[0], ((ITsapiException) e).getErrorCode());
        }
        Object[][] acs = { { 23, TsapiProviderUnavailableException.class }, { 25, TsapiPrivilegeViolationException.class },
            { 36, TsapiPrivilegeViolationException.class }, { 44, TsapiPrivilegeViolationException.class },
            { 49, TsapiPrivilegeViolationException.class }, { 65, TsapiPrivilegeViolationException.class },
            { 111, TsapiPrivilegeViolationException.class }, { 118, TsapiPrivilegeViolationException.class },
            { 42, TsapiResourceUnavailableException.class }, { 24, TsapiPlatformException.class }, { 37, TsapiPlatformException.class },
            { 48, TsapiPlatformException.class }, { 66, TsapiPlatformException.class }, { 119, TsapiPlatformException.class } };
        for (Object[] c : acs) {
            Exception e = assertThrows(Exception.class, () -> ErrorMapper.throwAcsError((Integer) c[0]));
            assertEquals(c[1], e.getClass(), "ACS " + c[0]);
            assertEquals(ITsapiException.ACS, ((ITsapiException) e).getErrorType());
            assertEquals(c[0], ((ITsapiException) e).getErrorCode());
        }
    }
}
