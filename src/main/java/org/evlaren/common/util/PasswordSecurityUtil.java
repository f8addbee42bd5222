/*
 * Turns a password into a fixed string, either by modular exponentiation with fixed constants or
 * by a message digest written out as base64.
 */
package org.evlaren.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.mail.MessagingException;
import javax.mail.internet.MimeUtility;

/**
 * 对密码进行加密
 * 
 */

public class PasswordSecurityUtil {
	// x ->Base
	private static final String x = "13974235713";

	// m ->模数
	private static final String m = "1143634234225656456232343384233111657913";

	/**
	 * 对输入的字符串进行加密特殊过程 到bigInter模幂，再按每两位数字转换为字符
	 * 
	 * @param strPassword
	 *            需要加密的字符串
	 * @return 加密后的字符串
	 */
	public static String encrypt(String strPassword) {
		if (strPassword == null)
			return "";
		// The exponent is "007" followed by each character's decimal code. So "ab" gives 0079798,
		// read as 79798, and an empty password gives 7.
		StringBuffer intstrPassword = new StringBuffer("007");
		for (int i = 0; i < strPassword.length(); i++)
			intstrPassword.append((int) strPassword.charAt(i));

		BigInteger b1 = new BigInteger(intstrPassword.toString());
		BigInteger b2 = new BigInteger(x);
		BigInteger b3 = new BigInteger(m);

		BigInteger b = b2.modPow(b1, b3);
		String y = b.toString();
		StringBuffer shadowstrPassword = new StringBuffer();
		// The digits of the result are taken in pairs and mapped to printable characters: 0-25 to
		// a-z, 26-35 to 0-9, 36-47 to A-L, 58-64 to b-h and 91-96 to 1-6, while other pairs keep
		// their own code. An odd final digit is appended as it is.
		for (int i = 0; i < y.length(); i++) {
			StringBuffer c = new StringBuffer();
			c.append(y.charAt(i++));
			if (i == y.length()) {
				shadowstrPassword.append(c.toString());
				break;
			}
			c.append(y.charAt(i));
			int j = Integer.parseInt(c.toString());
			if (j < 26)
				j += 97;
			else if (j < 36)
				j += 22;
			else if (j < 48)
				j += 29;
			else if (j < 65 && j > 57)
				j += 40;
			else if (j < 97 && j > 90)
				j -= 42;
			shadowstrPassword.append((char)j);
		}
		return shadowstrPassword.toString();
	}

	/**
	 * 通过字符编码，摘要算法将字符串转换成一个base64编码的字符串，
	 * algorithm 为MessageDigest支持的算法名，如 MD5、SHA-1、SHA-256
	 * 
	 * @param pass
	 * @param algorithm
	 * @return
	 */
	public static String digestString(String pass, String algorithm) {
		try {
			// Create a hash digest algorithm instance
			MessageDigest md = MessageDigest.getInstance(algorithm);
			// The bytes use ISO-8859-1, and the base64 text is read back with the same charset. An
			// unknown algorithm or an encoding failure becomes a RuntimeException.
			byte[] digest = md.digest(pass.getBytes("iso-8859-1"));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			OutputStream encodedStream = MimeUtility.encode(bos, "base64");
			encodedStream.write(digest);
			return bos.toString("iso-8859-1");
		} catch (IOException ioe) {
			throw new RuntimeException("Fatal error: " + ioe);
		} catch (MessagingException me) {
			throw new RuntimeException("Fatal error: " + me);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Fatal error: " + e.getMessage());
		}
	}

}
