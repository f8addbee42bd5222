/*
 * System-error subtype, chosen for codes not starting with "B".
 */
package org.evlaren.core.exception;

public class SysException extends BfpException {
	public SysException(String message) {
		super(message);
	}
}
