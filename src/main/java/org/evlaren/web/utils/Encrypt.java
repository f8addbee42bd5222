/*
 * Wraps the Digits helpers for AES encryption and decryption of strings and JSON maps, and for MD5
 * and SHA1 digests. The AES methods act only when the input is non-empty and the key has at least
 * 8 characters. Otherwise decryption gives null and encryption hands back its input. encryptMap
 * and decryptMap pass the map through Jacksons JSON before or after the AES step.
 */
package org.evlaren.web.utils;

import java.util.Map;

import org.evlaren.common.util.Digits;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;

public class Encrypt {
	private static String encryptKey = "ENCRYPT_KEY_PLACEHOLDER";//用户信息加密Key

	/**
	 * Returns encrypt unchanged when it is empty or the key is under 8 characters. Otherwise it
	 * decrypts with decryptAes1, keyed by the MD5 of sKey, and returns the field after the first
	 * '|'. For example "a|42|x" gives "42", and text with no '|' gives back the encrypted input.
	 */
	public static String getUserID(String encrypt, String sKey) {
		if (StringUtils.isEmpty(sKey)) {
			sKey = encryptKey;
		}
		String userID = encrypt;
		if (encrypt != null && encrypt.length() > 0 && sKey != null && sKey.length() >= 8) {
			String str = Digits.decryptAes1(encrypt, Digits.MD5(sKey));
			String[] arr = str.split("\\|");
			if (arr.length > 1)
				userID = arr[1];
		}
		return userID;
	}

	public static String decrypt(String data, String md5Key) {
		// Any exception from decryptAes also becomes null, so callers cannot tell a bad key from
		// empty input.
		if (data != null && data.length() > 0 && md5Key != null && md5Key.length() >= 8) {
			try {
				return Digits.decryptAes(data, md5Key);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public static Map<String, String> decryptMap(String data, String md5Key) {
		String info = decrypt(data, md5Key);
		if (info != null && info.length() > 0)
			return Jacksons.toMap(info);
		return null;

	}

	public static String encrypt(String info, String md5Key) {
		// On a failing encryption the plain info is returned, the same as for a short key.
		if (info != null && info.length() > 0 && md5Key != null && md5Key.length() >= 8) {
			try {
				info = Digits.encryptAes(info, md5Key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public static String encryptMap(Map<String, String> map, String md5Key) {
		return encrypt(Jacksons.toJson(map), md5Key);
	}

	private static String pageEncryptKey = "PAGE_ENCRYPT_KEY_PLACEHOLDER";

	/**
	 * Digests the fixed page key with MD5_16; main passes the result as md5Key to encrypt.
	 */
	public static String getKey() {
		return Digits.MD5_16(pageEncryptKey);
	}

	public static String getKey(String key) {
		return Digits.MD5_16(key);
	}

	public static String MD5(String s) {
		return Digits.MD5(s);
	}

	public static String MD5(byte[] bytes) {
		return Digits.MD5(bytes);
	}

	/**
	 * 16位MD5加密
	 * 
	 * @param s
	 */
	public static String MD5_16(String s) {
		return Digits.MD5_16(s);
	}

	/**
	 * 全小写md5加密
	 * 
	 * @param s
	 */
	public static String getMD5(String s) {
		// Null passes straight through instead of reaching Digits.MD5.
		if (s == null) {
			return s;
		}
		return Digits.MD5(s).toLowerCase();
	}
	
	/**
	 * 对Map做sha1
	 * @param map
	 */
	public static String SHA1(Map<String, Object> map) {
		return Digits.SHA1(map);
	}

	/**
	 * sha1加密
	 * 
	 * @param str
	 */
	public static String SHA1(String str) {
		return Digits.SHA1(str);
	}

	public static void main(String[] args) {
		System.out.println(encrypt("BFPID000000M4601BP,0", getKey()));
	}
}
