package org.evlaren.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests (MD5, SHA-1) as hexadecimal text and AES encryption of texts with a text key.
 * <p>
 * AES runs in ECB mode with PKCS5 padding. The key text is used as the key bytes (UTF-8) when it
 * has 16, 24 or 32 bytes, otherwise the MD5 of the key text is the key. encryptAes/decryptAes
 * carry the cipher text as Base64, encryptAes1/decryptAes1 as hexadecimal digits.
 */
public class Digits {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	protected Digits() {
	}

	// ------------------------------------------------------------------ digests

	private static byte[] digest(String algorithm, byte[] bytes) {
		try {
			return MessageDigest.getInstance(algorithm).digest(bytes);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Upper-case hexadecimal digits of the bytes. */
	private static String toHex(byte[] bytes) {
		return org.apache.commons.codec.binary.Hex.encodeHexString(bytes, false);
	}

	private static byte[] fromHex(String s) {
		if (s.length() % 2 != 0) throw new IllegalArgumentException("odd number of hexadecimal digits");
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			int hi = Character.digit(s.charAt(i * 2), 16);
			int lo = Character.digit(s.charAt(i * 2 + 1), 16);
			if (hi < 0 || lo < 0) throw new IllegalArgumentException("not a hexadecimal text");
			b[i] = (byte) ((hi << 4) | lo);
		}
		return b;
	}

	/** MD5 of the UTF-8 bytes of the text as 32 upper-case hexadecimal digits; null for null. */
	public static String MD5(String s) {
		if (s == null) return null;
		return MD5(s.getBytes(UTF8));
	}

	/** MD5 of the bytes as 32 upper-case hexadecimal digits; null for null. */
	public static String MD5(byte[] bytes) {
		if (bytes == null) return null;
		return toHex(digest("MD5", bytes));
	}

	/** The middle 16 digits (9th to 24th) of MD5(s); null for null. */
	public static String MD5_16(String s) {
		String md5 = MD5(s);
		return md5 == null ? null : md5.substring(8, 24);
	}

	/** MD5 of the text as 32 lower-case hexadecimal digits; null for null. */
	public static String getMD5(String s) {
		String md5 = MD5(s);
		return md5 == null ? null : md5.toLowerCase();
	}

	/** SHA-1 of the UTF-8 bytes of the text as 40 lower-case hexadecimal digits; null for null. */
	public static String SHA1(String s) {
		if (s == null) return null;
		return toHex(digest("SHA-1", s.getBytes(UTF8))).toLowerCase();
	}

	/**
	 * SHA-1 of the signature text of the map: the entries with a value, ordered by key, written
	 * as key=value joined by &amp;.
	 */
	@SuppressWarnings("rawtypes")
	public static String SHA1(Map map) {
		StringBuilder sb = new StringBuilder();
		if (map != null) {
			TreeMap sorted = new TreeMap();
			for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				if (e.getKey() != null && e.getValue() != null) {
					sorted.put(String.valueOf(e.getKey()), e.getValue());
				}
			}
			for (Iterator it = sorted.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				if (sb.length() > 0) sb.append('&');
				sb.append(e.getKey()).append('=').append(e.getValue());
			}
		}
		return SHA1(sb.toString());
	}

	// ------------------------------------------------------------------ AES

	private static SecretKeySpec aesKey(String key) {
		if (key == null) throw new IllegalArgumentException("no key");
		byte[] k = key.getBytes(UTF8);
		if (k.length != 16 && k.length != 24 && k.length != 32) {
			k = digest("MD5", k);
		}
		return new SecretKeySpec(k, "AES");
	}

	private static byte[] aes(int mode, byte[] data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, aesKey(key));
			return cipher.doFinal(data);
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/** The text encrypted with the key, as Base64; null for null. */
	public static String encryptAes(String s, String key) {
		if (s == null) return null;
		return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, s.getBytes(UTF8), key));
	}

	/** Reverses encryptAes; null for null or for text that the key does not decrypt. */
	public static String decryptAes(String s, String key) {
		if (s == null) return null;
		try {
			return new String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(s.trim()), key), UTF8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The text encrypted with the key, as upper-case hexadecimal digits; null for null. */
	public static String encryptAes1(String s, String key) {
		if (s == null) return null;
		return toHex(aes(Cipher.ENCRYPT_MODE, s.getBytes(UTF8), key));
	}

	/**
	 * Reverses encryptAes1; null for null. Text that is not hexadecimal or that the key does
	 * not decrypt throws IllegalArgumentException.
	 */
	public static String decryptAes1(String s, String key) {
		if (s == null) return null;
		return new String(aes(Cipher.DECRYPT_MODE, fromHex(s.trim()), key), UTF8);
	}
}
