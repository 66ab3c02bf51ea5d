/*
 * Encodes float values as BER REAL with tag 9. Decoding is not supported and throws a
 * TsapiPlatformException. printReal writes the name, then the optional indent, then the value.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

abstract class RealCodec extends BerCodec {
	
	static final float decodeReal(InputStream is) {
		throw new TsapiPlatformException(4, 0, "Decoder: REAL unimplemented");
	}
	
	static final void encodeReal(float value, OutputStream os) {
		try {
			os.write(9);
			// Any value with magnitude below 1e-32, zero included, is encoded with zero-length
			// content.
			if ((value == 0.0F) || ((value > -1.0000000000000002E-32D) && (value < 1.0000000000000002E-32D))) {
				encodeLength(os, 0);
				return;
			}
			// Values beyond ±1e32, or infinite, get one content byte: 0x40 for plus infinity and
			// 0x41 for minus infinity.
			if ((value > 1.E32D) || (value == 1.0D / 0.0D)) {
				encodeLength(os, 1);
				os.write(64);
				return;
			}
			if ((value < -1.E32D) || (value == -1.0D / 0.0D)) {
				encodeLength(os, 1);
				os.write(65);
				return;
			}
			int normalized = Float.floatToIntBits(value);
			int sign = ((normalized & Integer.MIN_VALUE) == 0) ? 0 : 64;
			// The exponent is unbiased and lowered by 23 so that the value equals mantissa ×
			// 2^exp. For example, 1.0f has biased exponent 127, which gives exp -23 and mantissa
			// 0x800000.
			int exp = (normalized >>> 23 & 0xFF) - 127 - 23;
			int mantissa = ((normalized >>> 23 & 0xFF) == 0) ? ((normalized & 0x7FFFFF) << 1) : (normalized & 0x7FFFFF | 0x800000);
			int len = 3;
			// Trailing zero bytes of the mantissa are dropped. For 1.0f the loop runs twice,
			// giving mantissa 0x80, exp -7 and len 1, so the output is length 3 followed by the
			// bytes 0x80, 0xF9, 0x80.
			while ((mantissa & 0xFF) == 0) {
				mantissa >>>= 8;
				exp += 8;
				len--;
			}
			encodeLength(os, len + 2);
			// The first content byte combines the binary-encoding bit 0x80 with the sign bit 0x40,
			// using base 2, scale 0 and a one-byte exponent.
			os.write(0x80 | sign);
			os.write(exp);
			while (len-- > 0)
				os.write(mantissa >>> len * 8 & 0xFF); 
		} catch (IOException e) {
			throw new TsapiPlatformException(4, 0, "Encoder: REAL got unexpected IO error");
		} 
	}
	
	static void printReal(float value, String indent, String name, PrintStream ps) {
		ps.print(name);
		if (indent != null)
			ps.print(new StringBuffer(String.valueOf(indent)).append(" ").toString()); 
		ps.println(value);
	}
}
