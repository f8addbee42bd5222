/*
 * Contract for a message engine that runs as its own thread. It queues messages for asynchronous
 * sending, sends synchronously, and keeps copies through save and remove calls. It receives
 * messages either by waiting or through an IMessageListener callback. MessageEngine implements the
 * sending and thread parts.
 */
package org.evlaren.messagecenter.engine;

import java.util.List;

import org.evlaren.messagecenter.exception.MessageException;

public interface IMessageEngine extends Runnable{
	/**
	 * 引擎通讯线程正常状态
	 */
	public boolean isStop();

	/**
	 * 停止引擎通讯线程
	 */
	public void stop();

	/**
	 * 启动线程
	 */
	public void start();

	/**
	 * 线程执行，用于检测待发送队列并发送消息
	 */
	public void run();

	/*
	 * 异步发送消息工具方法
	 * param:IMessage message 用于通讯的消息对象</BR><B>注：</B>此方法要确保
	 * 此参数是可以序列化的
	 *throws MessageException
	 */
	public void sendAsyn(IMessage message) throws MessageException;

	/*
	 * 异步发送消息工具方法
	 * param:List<IMessage> 用于通讯的消息列表对象</BR><B>注：</B>此方法要确保
	 * 列表中的数据都是可以序列化的
	 */
	public void sendAsyn(List<IMessage> messages) throws MessageException;

	/*
	 * 同步发送消息工具方法
	 * param:IMessage message 用于通讯的消息对象</BR><B>注：</B>此方法要确保
	 * 此参数是可以序列化的
	 */
	public Object send(IMessage message) throws MessageException;

	/*
	 * 同步发送消息工具方法
	 * param:List<IMessage> 用于通讯的消息列表对象</BR><B>注：</B>此方法要确保
	 * 列表中的数据都是可以序列化的
	 */
	public List send(List<IMessage> messages) throws MessageException;

	/**
	 * MessageEngine calls this before a message is queued or sent.
	 */
	public IMessage saveMessage(IMessage message) throws MessageException;

	/**
	 * MessageEngine calls this after sending, and only for messages marked persistent.
	 */
	public void removeMessage(IMessage message) throws MessageException;
	/**
	 * 同步接收消息工具方法
	 */
	public IMessage receive(IMessage message) throws MessageException;

	/**
	 * 同步接收消息工具方法
	 * @param:接收消息超时时间
	 */
	public IMessage receive(IMessage message, long timeOut) throws MessageException;

	/**
	 * 异步接收消息工具方法
	 * @param:IMessageListener IMessage回调处理对象
	 * @see IMessageListener
	 */
	public void receiveAsyn(IMessageListener listener) throws MessageException;

	public void closeReceiver();

	/**
	 * MessageEngine calls this once on the engine thread, before its loop starts.
	 */
	public void initThreadLocal();

	/**
	 * Both send paths in MessageEngine call this first, before anything is saved.
	 */
	public void checkMessageClass(Object message) throws MessageException;

	public void checkListenerClass(Object listener) throws MessageException;

	public boolean isEnable();
}
