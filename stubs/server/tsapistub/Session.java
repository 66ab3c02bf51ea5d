// Stand-in TSAPI server for tests and manual runs; not a real CTI server.
package tsapistub;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * One client connection: the name-service exchange, or the key request, the open stream and then
 * the CSTA requests, which go to the switch. Frames are u32 LE length, an 18-byte header (version
 * 1, word1, word2, class, type, body length, private length), the body and the private block.
 */
final class Session implements Runnable
{
	static final String G3 = "AT&T Definity G3";
	static final SecureRandom RANDOM = new SecureRandom();

	final Switch sw;
	final Socket socket;
	final OutputStream out;
	byte[] challenge;
	boolean open;

	Session(Switch sw, Socket socket) throws IOException
	{
		this.sw = sw;
		this.socket = socket;
		this.out = new BufferedOutputStream(socket.getOutputStream());
	}

	public void run()
	{
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true)
			{
				int n = Integer.reverseBytes(in.readInt());
				if (n < 18 || n > 131088)
					throw new IOException("bad frame length " + n);
				byte[] f = new byte[n];
				in.readFully(f);
				int word1 = u32(f, 2), cls = u16(f, 10), type = u16(f, 12), bodyLen = u16(f, 14), privLen = u16(f, 16);
				byte[] body = Arrays.copyOfRange(f, 18, 18 + bodyLen);
				byte[] priv = null;
				if (privLen >= 34)
				{
					int p = 18 + bodyLen + 32;
					priv = Arrays.copyOfRange(f, p + 2, p + 2 + u16(f, p));
				}
				sw.log("<- " + cls + "/" + type + " #" + word1);
				if (!handle(cls, type, word1, body, priv))
					break;
			}
		}
		catch (IOException | RuntimeException e)
		{
			sw.log("session ended: " + e);
		}
		finally
		{
			close();
		}
	}

	/** Handles one frame; false ends the session. */
	boolean handle(int cls, int type, int word1, byte[] body, byte[] priv) throws IOException
	{
		if (cls == 3)
		{
			if (open)
				sw.request(this, type, word1, body, priv);
			else
				send(5, 53, word1, 0, Ber.seq(Ber.enumerated(1)), null);
			return true;
		}
		if (cls != 0)
			return true;
		switch (type)
		{
		case 10: // name service: one batch, our own loopback address
			byte[] addr = new byte[16];
			addr[1] = 2;
			addr[2] = (byte) (sw.port >> 8);
			addr[3] = (byte) sw.port;
			addr[4] = 127;
			addr[7] = 1;
			send(2, 11, word1, 0, Ber.seq(Ber.bool(false), Ber.seq(Ber.seq(Ber.str(sw.service), Ber.oct(addr)))), null);
			return true;
		case 8: // key request
			challenge = new byte[8];
			RANDOM.nextBytes(challenge);
			send(2, 13, word1, 0, Ber.seq(Ber.integer(0), Ber.oct(challenge), Ber.seq(Ber.enumerated(0), Ber.str(null)),
				Ber.enumerated(0), Ber.str(null)), null);
			return true;
		case 1: // open stream
			sw.openPrivate = priv == null ? "" : new String(priv, StandardCharsets.ISO_8859_1).trim();
			Ber.Reader r = Ber.Reader.body(body);
			r.integer();
			r.str();
			String login = r.str();
			byte[] key = r.oct();
			if (challenge == null || !sw.login.equals(login) || !Arrays.equals(key, key(sw.password, challenge)))
			{
				sw.log("open stream refused for " + login);
				send(2, 6, word1, 0, Ber.seq(Ber.enumerated(29)), null);
				return true;
			}
			open = true;
			send(2, 2, word1, 0, Ber.seq(Ber.str(sw.protocolVersion), Ber.str("standin"), Ber.str("standin"), Ber.str("standin")),
				new byte[] { 0, (byte) (sw.v5 ? '5' : '4'), 0 });
			return true;
		case 3: // close stream
			sw.streamClosed();
			send(2, 4, word1, 0, Ber.NULLB, null);
			return false;
		default:
			return true;
		}
	}

	/** MD5(challenge || password ISO-8859-1), as the client derives the open-stream key. */
	static byte[] key(String password, byte[] challenge)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(challenge);
			md.update(password.getBytes(StandardCharsets.ISO_8859_1));
			return md.digest();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Writes one frame; private data (Lucent or not) goes out under the G3 vendor name. */
	synchronized void send(int cls, int type, int word1, int word2, byte[] body, byte[] priv)
	{
		int privLen = priv == null ? 0 : 34 + priv.length;
		byte[] f = new byte[22 + body.length + privLen];
		le(f, 0, 18 + body.length + privLen, 4);
		le(f, 4, 1, 2);
		le(f, 6, word1, 4);
		le(f, 10, word2, 4);
		le(f, 14, cls, 2);
		le(f, 16, type, 2);
		le(f, 18, body.length, 2);
		le(f, 20, privLen, 2);
		System.arraycopy(body, 0, f, 22, body.length);
		if (priv != null)
		{
			int p = 22 + body.length;
			byte[] v = G3.getBytes(StandardCharsets.ISO_8859_1);
			System.arraycopy(v, 0, f, p, v.length);
			le(f, p + 32, priv.length, 2);
			System.arraycopy(priv, 0, f, p + 34, priv.length);
		}
		sw.log("-> " + cls + "/" + type + (cls == 6 ? " xref " + word2 : " #" + word1));
		try
		{
			out.write(f);
			out.flush();
		}
		catch (IOException e)
		{
			sw.log("write failed: " + e);
		}
	}

	void close()
	{
		sw.closed(this);
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
	}

	static void le(byte[] f, int at, int v, int n)
	{
		for (int i = 0; i < n; i++)
			f[at + i] = (byte) (v >> (8 * i));
	}

	static int u16(byte[] f, int at)
	{
		return (f[at] & 0xFF) | (f[at + 1] & 0xFF) << 8;
	}

	static int u32(byte[] f, int at)
	{
		return u16(f, at) | u16(f, at + 2) << 16;
	}
}
