/*
 * Stand-in for nl.justobjects.pushlet.util.PushletException (Pushlet, served by no package registry).
 */
package nl.justobjects.pushlet.util;

public class PushletException extends Exception {
	private static final long serialVersionUID = 1L;

	public PushletException(String msg) {
		super(msg);
	}

	public PushletException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
