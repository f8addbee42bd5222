/*
 * Base for message engines. Messages given to sendAsyn are saved, placed on a pending Vector and
 * picked up by a background thread, while send delivers on the caller's thread. The thread,
 * launched by start, handles the whole pending queue, then waits on queueLock, which sendAsyn
 * signals through queueNotify. stop only sets a flag that the loop checks. Subclasses supply
 * sendMessage, whose returned id keys the map of sent messages, and may override the hooks and
 * timing values.
 */
package org.evlaren.messagecenter.engine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.messagecenter.utils.Lock;
import org.evlaren.messagecenter.utils.LockTimeoutListener;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * 消息发送由具体引擎来完成，
 * 此类属于异步发送消息。
 */
public abstract class MessageEngine implements IMessageEngine {
	private Logger curlogger = null;
	/**
	 * Created on first use; in debug mode its level is raised to DEBUG.
	 */
	protected Logger logger(){
		if(curlogger==null){
			curlogger = Logger.getLogger(this.getClass());
			if(SystemParametersUtil.isDebugMode()){
				curlogger.setLevel(Level.DEBUG);
			}
		}
		return curlogger;
	}
	/**
	 * Starts true, so a new engine is stopped until start runs. It is volatile so the loop thread
	 * sees a stop() made from another thread.
	 */
	private volatile boolean isStop = true;
	// 待发送队列
	private Vector<IMessage> queue = new Vector<IMessage>();
	// 已发送队列
	private Map<String,IMessage> sendedQueue = new ConcurrentHashMap<String,IMessage>();
	
	/**
	 * Shared by queueWait and queueNotify, which both synchronize on it before calling into it.
	 */
	private Lock queueLock = new Lock();
	
	
	/**
	 * @return : 检查引擎功能是否启用
	 */
	public boolean isEnable() {
		return true;
	}
	protected void queueWait(long time,LockTimeoutListener listener) throws MessageException,InterruptedException{
		// A zero or negative time skips the wait entirely.
		if(time>0){
			synchronized(queueLock){
				queueLock.lock(time,null,listener);
			}
		}
	}
	public void queueNotify(){
		synchronized(queueLock){
			queueLock.unLock();
		}
	}
	/**
	 * 消息发送时的间隔时间
	 */
	public long getInterval() {
		return 0;
	}
	/**
	 * 扫描待发送队列发送消息的时间间隔
	 */
	public long getCheckTime() {
		// 1000 * 60 * 30 ms is 30 minutes between scans.
		return 1000 * 60 * 30;
	}
	/**
	 * 待发送队列的最大长度
	 */
	public int getQueueMaxLength() {
		return 100;
	}
	/**
	 * 引擎通讯线程正常状态
	 */
	public boolean isStop() {
		return isStop;
	}

	/**
	 * 停止引擎通讯线程
	 */
	public void stop() {
		this.isStop = true;
	}

	/**
	 * 启动线程
	 */
	public void start() {
		if(!isEnable())return;
		// The check and the flag change happen under this monitor, so two concurrent callers
		// cannot both launch a thread.
		synchronized(this){
			if(isStop()){
				// running before the thread starts: it could see itself stopped and end at once
				this.isStop = false;
				ThreadUtils.execute(this);
			}
		}
	}

	/**
	 * 线程执行，用于检测待发送队列并发送消息
	 */
	public void run() {
		if(logger().isInfoEnabled()){
			logger().info(
					new java.util.Date(System.currentTimeMillis()) + ":"
					+ this.getClass().getSimpleName() + " Thread start.");
		}
		initThreadLocal();
		while (!isStop()) {
			long t1 = System.currentTimeMillis();
			beforeCheckQueue();
			handleQueue();
			afterCheckQueue();
			// The wait is the check time minus the time spent handling. For example, 1,800,000
			// minus 5,000 ms leaves 1,795,000; a negative result becomes 0, which skips the wait.
			long checkTime = this.getCheckTime() - (System.currentTimeMillis() - t1);
			checkTime = checkTime < 0 ? 0 : checkTime;
			try{
				queueWait(checkTime,null);
			}catch(MessageException e){
				e.printStackTrace();
			}catch(InterruptedException e){
				// An interrupt restores the thread's interrupt flag and ends the loop.
				e.printStackTrace();
				Thread.currentThread().interrupt();
				this.isStop = true;
			}
		}
		if(logger().isInfoEnabled()){
			logger().info(
					new java.util.Date(System.currentTimeMillis()) + ":"
					+ this.getClass().getSimpleName() + " Thread exit.");
		}
	}

	/**
	 * 处理消息队列
	 */
	protected void handleQueue() {
		while (getQueue() != null && !getQueue().isEmpty()) {
			 // Always takes the head of the queue. The loop advances only because beforeSend
			 // removes that message; an override of beforeSend that keeps it would make the loop
			 // take the same message again.
			 IMessage message = getQueue().get(0);
			try {
				beforeSend(message);
				String id = sendMessage(message);
				if(id!=null){
					getSendedQueue().put(id,message);
				}
				afterSend(message);
				sleep(getInterval());
			} catch (MessageException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 异步发送消息工具方法
	 */
	public void sendAsyn(IMessage message) throws MessageException {
		// start() runs first so that a thread exists to drain the queue, and the message is saved
		// before it is queued.
		start();
		checkMessageClass(message);
		saveMessage(message);
		getQueue().add(message);
		queueNotify();
	}

	/**
	 * 异步发送消息工具方法
	 */
	public void sendAsyn(List<IMessage> messages) throws MessageException {
		if ((messages == null) || (messages.size() <= 0))
			return;
		Iterator<IMessage>  it = messages.iterator();
		while (it.hasNext()) {
			// An exception from any message propagates at once, leaving the remaining messages
			// unsent.
			sendAsyn(it.next());
		}
	}

	/**
	 * 同步发送消息
	 */
	public Object send(IMessage message) throws MessageException {
		checkMessageClass(message);
		saveMessage(message);
		// beforeSend removes the message from the pending queue if it is there. The method returns
		// the message itself, not the id.
		beforeSend(message);
		String id = sendMessage(message);
		afterSend(message);
		if(id!=null){
			getSendedQueue().put(id,message);
		}
		return message;
	}

	/**
	 * 同步发送消息
	 */
	public List send(List<IMessage> messages) throws MessageException {
		List rs = new ArrayList();
		if ((messages == null) || (messages.size() <= 0))return rs;
		String error = "";
		Object o;
		IMessage message;
			Iterator<IMessage>  it = messages.iterator();
		while (it.hasNext()) {
			o = null;
			try{
				message = it.next();
				o = send(message);
			}catch(MessageException e){
				// Failures are collected rather than stopping the loop. A failed message adds null
				// to the results and its text plus "<b>" to error. For example, one failure among
				// three yields a single MessageException after all three were tried.
				error += e.getMessage() + "<b>";
			}
			rs.add(o);
		}
		if ((error != null) && (error.length()>0)) {
			throw new MessageException(error);
		}
		return rs;
	}

	/**
	 * 消息发送方法，由具体引擎实现
	 */
	protected abstract String sendMessage(IMessage message) throws MessageException;

	public void beforeCheckQueue() {
	}

	public void afterCheckQueue() {
	}

	public void beforeSend(IMessage message) throws MessageException {
		getQueue().remove(message);
	}

	public void afterSend(IMessage message) throws MessageException {
		// Only persistent messages have their saved copy removed after sending.
		if(message.isPersistence()){
			removeMessage(message);
		}
	}

	public Vector<IMessage> getQueue() {
		return queue;
	}

	public Map<String,IMessage> getSendedQueue(){
		return sendedQueue;
	}

	public void sleep(long time) {
		if (time <= 0) {
			return;
		}
		// Sleeps while holding this object's monitor, so start() blocks until the interval ends;
		// an interrupt is swallowed.
		synchronized (this) {
			try {
				Thread.sleep(time);
			} catch (InterruptedException ie) {
			}
		}
	}

	/**
	 * Looks up a message by the id that sendMessage returned for it.
	 */
	public IMessage getSendedMessage(String id){
		return getSendedQueue().get(id);
	}

	public void removeSendedMessage(String id){
		getSendedQueue().remove(id);
	}

}
