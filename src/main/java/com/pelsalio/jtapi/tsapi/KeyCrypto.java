package com.pelsalio.jtapi.tsapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the key sent in the open-stream request from the password and the server's challenge.
 */
final class KeyCrypto
{
	/**
	 * MD5 of the challenge followed by the password (ISO-8859-1).
	 */
	static byte[] deriveKey(String passwd, byte[] challenge)
	{
		MessageDigest md = md5();
		update(md, challenge);
		update(md, passwd);
		return md.digest();
	}

	/**
	 * MD5 of n (4 bytes, big-endian), the challenge and the password (ISO-8859-1).
	 */
	static byte[] deriveKeyFromPair(String passwd, int n, byte[] challenge)
	{
		MessageDigest md = md5();
		md.update(new byte[] { (byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n });
		update(md, challenge);
		update(md, passwd);
		return md.digest();
	}

	private static MessageDigest md5()
	{
		try
		{
			return MessageDigest.getInstance("MD5");
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new TsapiPlatformException(4, 0, "MD5 unavailable");
		}
	}

	private static void update(MessageDigest md, byte[] b)
	{
		if (b != null)
			md.update(b);
	}

	/**
	 * A null password counts as the empty one.
	 */
	private static void update(MessageDigest md, String s)
	{
		if (s == null)
			return;
		byte[] b = new byte[s.length()];
		s.getBytes(0, s.length(), b, 0);
		md.update(b);
	}
}
