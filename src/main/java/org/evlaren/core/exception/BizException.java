/*
 * Business-error subtype, chosen for codes that start with "B".
 */
package org.evlaren.core.exception;

public class BizException extends BfpException {
	public BizException(String message) {
		super(message);
	}
}
