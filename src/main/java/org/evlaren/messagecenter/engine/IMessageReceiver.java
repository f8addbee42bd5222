package org.evlaren.messagecenter.engine;

import org.evlaren.messagecenter.exception.MessageException;

/**
 * 消息接收器
 * @see IMessage
 */
public interface IMessageReceiver {
	/**
	 * 同步接收消息
	 */
	public IMessage receive() throws MessageException;

	/**
	 * 同步接收消息
	 * @param:timeout 消息等待超时时间
	 */
	public IMessage receive(long timeout) throws MessageException;

	/**
	 * 异步接收消息
	 */
	public IMessage receive(IMessageListener listener) throws MessageException;

	/**
	 *关闭接收器
	 */
	public void close();
}
