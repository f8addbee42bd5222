/*
 * Checked exception carrying an AD domain validation message.
 */
package org.evlaren.security.ad.exception;

/**
 * 用于抛出ad域验证的异常
 */
public class BfpAdSecurityException extends Exception {
	/**
	 * 创建一个安全安全异常
	 * @param msg
	 */
	public BfpAdSecurityException(String msg) {
		super(msg);
	}
}
