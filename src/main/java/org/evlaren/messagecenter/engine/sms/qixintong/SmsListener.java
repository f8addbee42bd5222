/*
 * Receives the platform's callbacks for the engine's NetMsgclient and turns each one into a logged
 * SmsMessage through the engine's saveSmsLog. Submit answers are matched to the sent message by
 * sequence id and given its status, and they wake the engine's waiting receive call. Inbound
 * messages and delivery reports are logged as new received messages. The two status methods map
 * the numeric codes of answers and reports to Chinese text, falling back to the unknown-error
 * text.
 */
package org.evlaren.messagecenter.engine.sms.qixintong;

import com.linkage.netmsg.server.AnswerBean;
import com.linkage.netmsg.server.ReceiveMsg;
import com.linkage.netmsg.server.ReturnMsgBean;
import com.linkage.netmsg.server.UpMsgBean;

import java.sql.Timestamp;

import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.exception.MessageException;

public class SmsListener extends ReceiveMsg implements IMessageListener {
	
	/**
	 * Status codes of submit answers. getAnswerBeanStatusInfo maps them to text, and
	 * SmsEngine.receive treats any value other than SUCCESS as a failure.
	 */
	public static final int SUCCESS = 0;
	public static final int ERROR_SYS = 1;
	public static final int ERROR_ACCOUNT = 2;
	public static final int ERROR_PASSWORD = 3;
	public static final int ERROR_LINKNUM = 4;
	public static final int ERROR_COUNTPSECOND = 5;
	public static final int ERROR_NUMLIMITED = 6;
	public static final int ERROR_NETWORK = 7;
	public static final int ERROR_COUNTMOUNTH = 8;
	public static final int ERROR_CLIENCLOSED = 9;
	public static final int ERROR_GATEWAYCLOSED = 10;
	public static final int ERROR_OVERTIME = 11;
	public static final int ERROR_DATABASE = 12;
	public static final int ERROR_GATWAY = 13;
	public static final int ERROR_CONTENT = 14;
	public static final int ERROR_SENDTIME = 15;
	public static final int ERROR_SOCKETCLOSED = 16;
	public static final int ERROR_NUMPREFIX = 23;
	
	public String getAnswerBeanStatusInfo(int key) {
		switch(key) {
			case SUCCESS:
				return "成功";
			case ERROR_SYS:
				return "系统错误";
			case ERROR_ACCOUNT:
				return "帐号错误";
			case ERROR_PASSWORD:
				return "密码错误";
			case ERROR_LINKNUM:
				return "连接数超过限制";
			case ERROR_COUNTPSECOND:
				return "秒发送条目数超过限制";
			case ERROR_NUMLIMITED:
				return "目的号码受限制";
			case ERROR_NETWORK:
				return "网络错误";
			case ERROR_COUNTMOUNTH:
				return "月发送条目数超过限制";
			case ERROR_CLIENCLOSED:
				return "客户端关闭连接";
			case ERROR_GATEWAYCLOSED:
				return "短信网关关闭连接";
			case ERROR_OVERTIME:
				return "超时退出";
			case ERROR_DATABASE:
				return "连接数据库错误";
			case ERROR_GATWAY:
				return "连接短信网关错误";
			case ERROR_CONTENT:
				return "非法发送内容";
			case ERROR_SENDTIME:
				return "非法发送时间";
			case ERROR_SOCKETCLOSED:
				return "socket连接已经关闭";
			case ERROR_NUMPREFIX:
				return "发送号码前缀错误";
			default:
				return "未知错误";
		}
	}
	
	/**
	 * Delivery-report error codes, numbered separately from the answer codes above. Both 999 and
	 * any unlisted code return the same unknown-error text.
	 */
	public String getReturnMsgBeanStatusInfo(int key) {
		switch(key) {
			case 0:
				return "成功";
			case 1:
				return "用户不能通信";
			case 2:
				return "用户忙";
			case 3:
				return "终端无此部件号";
			case 4:
				return "非法用户";
			case 5:
				return "用户在黑名单内";
			case 6:
				return "系统错误";
			case 7:
				return "用户内存满";
			case 8:
				return "非信息终端";
			case 9:
				return "数据错误";
			case 10:
				return "数据丢失";
			case 999:
				return "未知错误";
		}
		return "未知错误";
	}
	
	public Object onReceive(Object param) {
		return null;
	}
	
	public Object onMessage(IMessage message) {
		return null;
	}
	
	/**
	 * Called when the platform answers a submit, using the sequence id that sendMessage returned.
	 * The found message is removed from the engine's sent messages. Its status number and text are
	 * set before the finally block notifies, so receive reads them after waking. For example,
	 * status 3 gives the msgId, a colon, and the wrong-password text. Only MessageException is
	 * caught, so a failed cast of the factory's engine propagates after the finally block.
	 */
	public void getAnswer(AnswerBean answerBean) {
		String seqIdString = answerBean.getSeqId();
		int status = answerBean.getStatus();
		String msgId = answerBean.getMsgId();
		SmsEngine engine = null;
		SmsMessage message = null;
		try {
			engine = (SmsEngine)MessageEngineFactory.getSmsEngine();
			message = (SmsMessage)engine.getSendedMessage(seqIdString);
			if(message != null) {
				engine.removeSendedMessage(seqIdString);
				message.setFlag("发送");
				message.setSendTime(new Timestamp(System.currentTimeMillis()));
				message.setStatusNum(status);
				message.setStatusInfo(new StringBuilder(String.valueOf(msgId)).append(":").append(getAnswerBeanStatusInfo(status)).toString());
				engine.saveSmsLog(message);
			}
		}catch(MessageException e) {
			e.printStackTrace();
		}finally {
			// wake up the receive() call waiting for this message's answer
			if(engine != null && message != null && message.equals(engine.getSendLockTarget())) {
				engine.sendNotify();
			}
		}
	}
	
	/**
	 * Inbound message: the sender's number goes in the phone field so the log shows who sent it.
	 * No status number is set, so it stays 0.
	 */
	public void getUpMsg(UpMsgBean upMsgBean) {
		try {
			String sendNum = upMsgBean.getSendNum();
			String content = upMsgBean.getMsgContent();
			SmsEngine engine = (SmsEngine)MessageEngineFactory.getSmsEngine();
			SmsMessage message = (SmsMessage)engine.createMessage(content, sendNum);
			message.setFlag("接收");
			message.setSendTime(new Timestamp(System.currentTimeMillis()));
			message.setStatusInfo("成功");
			engine.saveSmsLog(message);
		}catch(MessageException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Delivery report: logged as a received message with fixed content and the sender's number.
	 * The error status becomes the status number and, mapped to text after the msgId, the status
	 * info.
	 */
	public void getReturnMsg(ReturnMsgBean returnMsgBean) {
		returnMsgBean.getSequenceId();
		String msgId = returnMsgBean.getMsgId();
		String sendNum = returnMsgBean.getSendNum();
		returnMsgBean.getReceiveNum();
		returnMsgBean.getSubmitTime();
		returnMsgBean.getSendTime();
		returnMsgBean.getMsgStatus();
		int errStatus = returnMsgBean.getMsgErrStatus();
		
		try {
			SmsEngine engine = (SmsEngine)MessageEngineFactory.getSmsEngine();
			SmsMessage message = (SmsMessage)engine.createMessage("回执", sendNum);
			message.setFlag("接收");
			message.setSendTime(new Timestamp(System.currentTimeMillis()));
			message.setStatusNum(errStatus);
			message.setStatusInfo(new StringBuilder(String.valueOf(msgId)).append(":").append(getReturnMsgBeanStatusInfo(errStatus)).toString());
			engine.saveSmsLog(message);
		}catch(MessageException e) {
			e.printStackTrace();
		}
	}
}
