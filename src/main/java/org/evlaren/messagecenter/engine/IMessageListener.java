/*
 * Callback that receives each message delivered by an engine's asynchronous receive.
 */
package org.evlaren.messagecenter.engine;

/**
 * 实现此类的onMessage()方便当接收到消息时回调，
 * 能调用从IMessageEngine引擎的异步receiveAsyn方法中
 */
public interface IMessageListener{
	public Object onMessage(IMessage message);
}
