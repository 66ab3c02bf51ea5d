// Stand-in TSAPI server for tests and manual runs; not a real CTI server.
package tsapistub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The stand-in's own BER codec for message bodies: definite lengths, every record a SEQUENCE,
 * INTEGER 02, ENUMERATED 0A, BOOLEAN 01, IA5String 16 (empty = null), OCTET STRING 04, BIT STRING 03,
 * REAL 09 (read only).
 */
final class Ber
{
	static final byte[] NULLB = { 0x30, 0x02, 0x05, 0x00 };

	static byte[] tlv(int tag, byte[] content)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		int n = content.length;
		if (n < 0x80)
			out.write(n);
		else if (n < 0x100)
		{
			out.write(0x81);
			out.write(n);
		}
		else
		{
			out.write(0x82);
			out.write(n >> 8);
			out.write(n);
		}
		out.write(content, 0, n);
		return out.toByteArray();
	}

	static byte[] seq(byte[]... fields)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] f : fields)
			out.write(f, 0, f.length);
		return tlv(0x30, out.toByteArray());
	}

	static byte[] seq(List<byte[]> fields)
	{
		return seq(fields.toArray(new byte[0][]));
	}

	private static byte[] twos(long v)
	{
		int n = 1;
		while (n < 8 && (v < -(1L << (8 * n - 1)) || v >= (1L << (8 * n - 1))))
			n++;
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) (v >> (8 * (n - 1 - i)));
		return b;
	}

	static byte[] integer(long v)
	{
		return tlv(0x02, twos(v));
	}

	static byte[] enumerated(int v)
	{
		return tlv(0x0A, twos(v));
	}

	static byte[] bool(boolean b)
	{
		return tlv(0x01, new byte[] { (byte) (b ? 0xFF : 0) });
	}

	static byte[] str(String s)
	{
		return tlv(0x16, s == null ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1));
	}

	static byte[] oct(byte[] b)
	{
		return tlv(0x04, b == null ? new byte[0] : b);
	}

	/** The top n bits of a Java int, bit 31 first. */
	static byte[] bits(int value, int n)
	{
		int bytes = (n + 7) / 8;
		byte[] b = new byte[bytes + 1];
		b[0] = (byte) (bytes * 8 - n);
		for (int i = 0; i < bytes; i++)
			b[i + 1] = (byte) (value >>> (24 - 8 * i));
		return tlv(0x03, b);
	}

	static byte[] cid(int call, String device)
	{
		return seq(integer(call), str(device), enumerated(0));
	}

	/** An extended device id; a null or empty id is sent as "not required" (status 2). */
	static byte[] edid(String device)
	{
		boolean none = device == null || device.isEmpty();
		return seq(str(none ? null : device), enumerated(0), enumerated(none ? 2 : 0));
	}

	/** Lucent private data: version 2.0, the type low byte first, then the body. */
	static byte[] priv(int type, byte[] body)
	{
		byte[] b = new byte[body.length + 4];
		b[0] = 2;
		b[2] = (byte) type;
		b[3] = (byte) (type >> 8);
		System.arraycopy(body, 0, b, 4, body.length);
		return b;
	}

	/** A connection id as read from a request. */
	static final class Cid
	{
		int call;
		String device;
	}

	/** Reads the elements of one SEQUENCE's contents in order. */
	static final class Reader
	{
		final byte[] b;
		int pos;
		final int end;

		Reader(byte[] b, int pos, int end)
		{
			this.b = b;
			this.pos = pos;
			this.end = end;
		}

		/** The contents of the body's outer SEQUENCE. */
		static Reader body(byte[] body)
		{
			return new Reader(body, 0, body.length).seq();
		}

		private int length()
		{
			if (pos + 2 > end)
				throw new IllegalArgumentException("truncated element");
			pos++;
			int n = b[pos++] & 0xFF;
			if (n >= 0x80)
			{
				int k = n & 0x7F;
				n = 0;
				for (int i = 0; i < k; i++)
					n = (n << 8) | (b[pos++] & 0xFF);
			}
			if (n < 0 || pos + n > end)
				throw new IllegalArgumentException("bad length");
			return n;
		}

		private byte[] content(int... tags)
		{
			int tag = b[pos] & 0xFF;
			boolean ok = false;
			for (int t : tags)
				ok |= t == tag;
			if (!ok)
				throw new IllegalArgumentException("unexpected tag " + tag);
			int n = length();
			byte[] c = new byte[n];
			System.arraycopy(b, pos, c, 0, n);
			pos += n;
			return c;
		}

		Reader seq()
		{
			if ((b[pos] & 0xFF) != 0x30)
				throw new IllegalArgumentException("expected SEQUENCE");
			int n = length();
			Reader r = new Reader(b, pos, pos + n);
			pos += n;
			return r;
		}

		/** An INTEGER or ENUMERATED value. */
		int integer()
		{
			byte[] c = content(0x02, 0x0A);
			long v = c.length > 0 && c[0] < 0 ? -1 : 0;
			for (byte x : c)
				v = (v << 8) | (x & 0xFF);
			return (int) v;
		}

		boolean bool()
		{
			byte[] c = content(0x01);
			return c.length > 0 && c[0] != 0;
		}

		String str()
		{
			byte[] c = content(0x16, 0x04, 0x0C, 0x1A, 0x13);
			return c.length == 0 ? null : new String(c, StandardCharsets.ISO_8859_1);
		}

		/** A REAL (09): empty = 0, 40/41 = plus/minus infinity, else binary base 2 with a one-byte exponent. */
		double real()
		{
			byte[] c = content(0x09);
			if (c.length == 0)
				return 0;
			if (c.length == 1)
				return c[0] == 0x40 ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
			long m = 0;
			for (int i = 2; i < c.length; i++)
				m = (m << 8) | (c[i] & 0xFF);
			return ((c[0] & 0x40) != 0 ? -m : m) * Math.pow(2, c[1]);
		}

		byte[] oct()
		{
			return content(0x04);
		}

		/** One whole element, tag and length included. */
		byte[] raw()
		{
			int start = pos;
			int n = length();
			pos += n;
			byte[] c = new byte[pos - start];
			System.arraycopy(b, start, c, 0, c.length);
			return c;
		}

		Cid cid()
		{
			Reader r = seq();
			Cid id = new Cid();
			id.call = r.integer();
			id.device = r.str();
			return id;
		}
	}
}
