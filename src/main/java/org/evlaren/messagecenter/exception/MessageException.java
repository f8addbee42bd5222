/*
 * Checked exception of the message center; the cause-only constructor uses the cause's message as
 * its own, or null when the cause is null.
 */
package org.evlaren.messagecenter.exception;

/**
 * 消息中心异常：消息引擎、监听器及外部系统接口调用失败时抛出
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = -4612376415583257390L;

	public MessageException() {
		super();
	}

	public MessageException(String message) {
		super(message);
	}

	public MessageException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}

	public MessageException(String message, Throwable cause) {
		super(message, cause);
	}
}
