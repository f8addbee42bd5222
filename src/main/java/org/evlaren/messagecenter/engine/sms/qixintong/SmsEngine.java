/*
 * Sends SMS through a NetMsgclient connection that is opened and authenticated lazily on first
 * send. It also tops up the base engine's queue from the messageCenter service at most once per
 * check period. sendMessage picks one of four client send calls based on which optional fields the
 * SmsMessage carries, and returns the sequence id the platform assigns. Answers arrive on another
 * thread through SmsListener, which records the message's status and calls sendNotify. receive and
 * authen block on the shared sendLock in sendWait until that notify or their timeout, while client
 * and isLogin are state shared by init, authen and stop.
 */
package org.evlaren.messagecenter.engine.sms.qixintong;

import com.linkage.netmsg.NetMsgclient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.ThreadUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.sms.DefaultSmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.messagecenter.utils.Lock;
import org.evlaren.messagecenter.utils.LockTimeoutListener;

public class SmsEngine extends DefaultSmsEngine {
	private NetMsgclient client = null;
	private String ip = null;
	private int port = 0;
	private String account = null;
	private String password = null;
	
	/**
	 * Errors from closeConn are ignored, so the client is always dropped and the next send
	 * reconnects through init.
	 */
	public void stop() {
		super.stop();
		if(client != null) {
			try {
				client.closeConn();
			} catch (Exception e) {
			}
			client = null;
		}
	}
	
	/**
	 * authen waits on this lock with the engine itself as target, and receive with the message
	 * being answered. SmsListener.getAnswer calls sendNotify only when its message equals the
	 * current target.
	 */
	private Lock sendLock = new Lock();
	
	/**
	 * A time of zero or less returns at once. Both callers pass listeners whose onTimeout throws
	 * MessageException.
	 */
	protected void sendWait(long time,Object target,LockTimeoutListener listener) throws MessageException, InterruptedException {
		if(time > 0) {
			synchronized(sendLock) {
				sendLock.lock(time,target,listener);
			}
		}
	}
	
	public void sendNotify() {
		synchronized(sendLock) {
			sendLock.unLock();
		}
	}
	
	public Object getSendLockTarget() {
		return sendLock.getTarget();
	}
	
	public int getMaxContentLength() {
		return 500;
	}
	
	public long getInterval() {
		return 500;
	}

	public long getCheckTime() {
		return 30000;
	}
	
	public SmsEngine(String ip,int port,String account,String password) throws MessageException {
		this.ip = ip;
		this.port = port;
		this.account = account;
		this.password = password;
	}
	
	protected void handleQueue() {
		super.handleQueue();
	}
	
	private long prevFindTime = 0;
	
	public void beforeCheckQueue() {
		super.beforeCheckQueue();
		// The first call always runs because prevFindTime starts at 0. The stamp is taken before
		// the lookup, so a failing call still waits the full 30000 ms before the next one. Only
		// free slots are requested: a maximum of 100 with 40 queued gives a count of 60, and a
		// full queue skips the call.
		if(System.currentTimeMillis() - prevFindTime >= getCheckTime()) {
			prevFindTime = System.currentTimeMillis();
			try {
				int count = getQueueMaxLength() - getQueue().size();
				if(count > 0) {
					findSmsQueue(getQueue(),count);
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void afterCheckQueue() {
		super.afterCheckQueue();
	}
	
	public void beforeSend(IMessage message) throws MessageException {
		super.beforeSend(message);
	}
	
	public void afterSend(IMessage message) throws MessageException {
		if(message.isPersistence()) {
			removeMessage(message);
		}
	}
	
	public void sendAsyn(IMessage message) throws MessageException {
		super.sendAsyn(message);
	}
	
	public Object send(IMessage message) throws MessageException {
		return super.send(message);
	}
	
	/**
	 * Number and content are validated before init opens a connection. Branch order sets priority:
	 * srcNum, then mobile, then sendNum with connId (both needed), else plain sendMsg. The
	 * returned sequence id is how getAnswer finds this message later.
	 */
	protected String sendMessage(IMessage message) throws MessageException {
		SmsMessage sms = (SmsMessage)message;
		if(StringUtils.isEmpty(sms.getPhoneno()) || StringUtils.isEmpty(sms.getContent())) {
			throw new MessageException("接收号码和消息内容不能为空！");
		}
		init();
		String seqId = "_SYSTEM";
		if(!StringUtils.isEmpty(sms.getSrcNum())) {
			seqId = client.sendMsgWithSrcNum(client, sms.getSendType(), sms.getSrcNum(), sms.getPhoneno(), sms.getContent(), sms.getIsNeedReport());
		}else if(!StringUtils.isEmpty(sms.getMobile())) {
			seqId = client.sendProxyMsgMobile(client, sms.getSendType(), sms.getPhoneno(), sms.getContent(), sms.getIsNeedReport(), sms.getMobile());
		}else if(!StringUtils.isEmpty(sms.getSendNum()) && !StringUtils.isEmpty(sms.getConnId())) {
			seqId = client.sendProxyMsg(client, sms.getSendType(), sms.getPhoneno(), sms.getContent(), sms.getIsNeedReport(), sms.getSendNum(), sms.getConnId());
		}else {
			seqId = client.sendMsg(client, sms.getSendType(), sms.getPhoneno(), sms.getContent(), sms.getIsNeedReport());
		}
		return seqId;
	}
	
	/**
	 * Waits up to 20 seconds with the message as lock target. getAnswer sets the status before
	 * notifying, so a nonzero status read here becomes a MessageException carrying the status
	 * text.
	 */
	public synchronized IMessage receive(IMessage dest) throws MessageException {
		try {
			long timeout = 20 * 1000;
			sendWait(timeout,dest,new LockTimeoutListener() {
				public void onTimeout() throws MessageException {
					throw new MessageException("短信已发送，但是短信平台的应答超时！");
				}
			});
		}catch (InterruptedException e) {
			throw new MessageException(e);
		}
		if(((ISmsMessage)dest).getStatusNum() != 0) {
			throw new MessageException(((ISmsMessage)dest).getStatusInfo());
		}
		return dest;
	}
	
	/**
	 * Synchronized so concurrent senders connect only once. Any exception, including the
	 * authentication timeout thrown from authen, is printed and leaves isLogin false. stop then
	 * drops the client so the next call starts over, and the authentication failure is thrown.
	 */
	private synchronized void init() throws MessageException {
		if(client == null) {
			setIsLogin(false);
			try {
				client = new NetMsgclient();
				client = client.initParameters(ip, port, account, password, new SmsListener());
				authen();
			}catch(Exception e) {
				e.printStackTrace();
			}
			if(!isLogin) {
				stop();
			}
		}
		if(!isLogin) {
			throw new MessageException("短信服务认证失败！请检查短信设备或短信引擎参数设置");
		}
	}
	
	private boolean isLogin = false;
	
	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
	
	/**
	 * The worker stores anthenMsg's result, treating an exception as false, and then calls
	 * sendNotify. Meanwhile the caller waits up to 10 seconds with the engine as lock target.
	 */
	public void authen() throws MessageException, InterruptedException {
		ThreadUtils.execute(new Runnable() {
			public void run() {
				boolean isLogin = false;
				try {
					isLogin = client.anthenMsg(client);
				}catch(Exception e) {
				}
				SmsEngine.this.setIsLogin(isLogin);
				SmsEngine.this.sendNotify();
			}
		});
		this.sendWait(10 * 1000, this, new LockTimeoutListener() {
			public void onTimeout() throws MessageException {
				throw new MessageException("短信平台认证超时！请检查短信设备或短信引擎参数设置");
			}
		});
	}
	
	/**
	 * The Integer arguments are unboxed for the constructor, so a null for either throws
	 * NullPointerException.
	 */
	public  IMessage createMessage(String content,String recPhone,String srcNum,Integer sendType,Integer isNeedReport) {
		return new SmsMessage(content,recPhone,srcNum,sendType,isNeedReport);
	}
	
	public  IMessage createMessage(String content,String recPhone,int sendType,int isNeedReport,String mobile) {
		return new SmsMessage(content,recPhone,sendType,isNeedReport,mobile);
	}
	
	public IMessage createMessage(String content,String recPhone,int sendType,int isNeedReport,String sendNum,String connId) {
		return new SmsMessage(content,recPhone,sendType,isNeedReport,sendNum,connId);
	}
	
	public IMessage createMessage(String content,String recPhone,int sendType,int isNeedReport) {
		return new SmsMessage(content,recPhone,sendType,isNeedReport);
	}
	
	public IMessage createMessage(String content,String recPhone) {
		return new SmsMessage(content,recPhone);
	}
	
	/**
	 * Only this package's SmsMessage passes, and both number and content must be nonempty.
	 */
	public void checkMessageClass(Object message) throws MessageException {
		if(message == null || !SmsMessage.class.isInstance(message)) {
			throw new MessageException("消息接口类型不匹配！");
		}
		ISmsMessage sms = (ISmsMessage)message;
		if(StringUtils.isEmpty(sms.getPhoneno()) || StringUtils.isEmpty(sms.getContent())) {
			throw new MessageException("接收号码和消息内容不能为空！");
		}
	}
	
	public void checkListenerClass(Object listener) throws MessageException {
		if(listener == null || !SmsListener.class.isInstance(listener)) {
			throw new MessageException("消息监听器接口类型不匹配！");
		}
	}
	
	/**
	 * Errors are printed and swallowed, so beforeCheckQueue never sees them despite the throws
	 * clause.
	 */
	protected void findSmsQueue(Collection queue,int rowCount) throws MessageException {
		try {
			List paramList = new ArrayList();
            paramList.add(new ServiceParam(queue,Collection.class));
            paramList.add(new ServiceParam(rowCount,int.class));
    		paramList.add(new ServiceParam(getMaxContentLength(),int.class));
    		serviceInvoker("messageCenter","findSmsQueue",paramList);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}	
	
	public void saveSmsLog(IMessage message) throws MessageException {
		try {
			List paramList = new ArrayList();
	        paramList.add(new ServiceParam(message,IMessage.class));
			serviceInvoker("messageCenter","saveSmsLog",paramList);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
