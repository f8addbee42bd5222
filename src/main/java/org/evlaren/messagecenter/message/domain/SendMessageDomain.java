/*
 * Domain logic for saving and sending message records. Saving a record triggers sendMessageEvent,
 * deferred until commit when a transaction is active. Records with a future scheduled time are
 * left for sendMessageTask. sendMessage sends the content over every selected channel and then
 * stamps sendTime via updateSendTime. unWriteValidate uses updateSendTime to clear that stamp.
 */
package org.evlaren.messagecenter.message.domain;

import com.fennorex.ris.util.HDateTime;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.ServiceInvokerHandler;
import org.evlaren.messagecenter.message.vo.SendMessageVO;
import org.evlaren.system.user.vo.UserVO;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 消息逻辑处理
 * 
 */
public class SendMessageDomain extends HdVoucherDomain implements ISendMessageDomain {

	
	public void writeValidate(final IBfpValueObject valueObject) throws BfpException {		
		super.writeValidate(valueObject);		
		final SendMessageVO vo = (SendMessageVO)valueObject;
		
		//执行完提交后，再进行发送操作
		if (TransactionSynchronizationManager.isActualTransactionActive()) {
			//事务区域，当前线程数据提交后，再发消息
			EventEngine.instance().addEventListener(Thread.currentThread(), new ServiceInvokerHandler(){
				// Runs later with the captured vo. A BfpException from the send is printed and
				// swallowed, so it does not reach whoever fired the event.
				public Object on(Event event, String logInNo, String serviceCode, List serviceParamList) throws BfpException {
					try{
						sendMessageEvent(vo);
					}catch(BfpException ex){
						ex.printStackTrace();
					}
					return null;
				}});
		} else {
			//非事务区域，直接调用发消息
			sendMessageEvent(vo);
		}		
	}
	
	public void unWriteValidate(final IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SendMessageVO vo = (SendMessageVO)valueObject;
		// Passing -1 makes updateSendTime store null. The record then counts as unsent again,
		// because sendMessageTask selects only rows whose sendTime is null.
		updateSendTime(vo, -1);
	}
	/**
	 * 发送消息事件
	 * 	未定时或定时时间已过则立即发送，否则留给定时任务发送
	 */
	private void sendMessageEvent(SendMessageVO vo) throws BfpException{
		// Only remaindType 1 with a future executeTime defers sending. An executeTime one minute
		// ago is reset to null and sent now. One an hour ahead sends nothing here and waits for
		// sendMessageTask.
		Date executeTime = null;
		//定时消息
		if(vo.getRemaindType() == 1 
				&& vo.getExecuteTime() != null){
			executeTime = vo.getExecuteTime();
			if(executeTime.getTime() <= System.currentTimeMillis()){
				executeTime = null;
			}
		}
		if(executeTime == null){//立即发送
			try {
				sendMessage(vo,new Date(System.currentTimeMillis()));
			} catch (Exception e) {
				// Any failure from a channel, except the per-user WeChat errors caught below,
				// surfaces here wrapped in BfpException.
				throw new BfpException(e);
			}
		}
	}
	/**
	 * 发送消息
	 * @throws Exception 
	 */
	private void sendMessage(SendMessageVO vo,Date now) throws Exception{
		//消息类型
		String type = (vo.getMessageType() == null?null:vo.getMessageType().getCode());
		PushRange range = PushRange.get(type);
		//接收人用户
		List<UserVO> receivers = new ArrayList<UserVO>(vo.getReceiver());
		//消息内容
		String text = vo.getContent();

		//遍历发送方式
		for(short mt:vo.getSendType()){
			// The same receiver list and text are reused for every channel; a sendType code with
			// no matching case is skipped.
			switch (mt) {
				//手机短信
				case 4:
					// Users without a staff record or a cellphone are skipped without error.
					for(UserVO user:receivers){
						if(user.getStaff() != null
						   && user.getStaff().getCellphone() != null){
							MessageCenter.sendSms(text,user.getStaff().getCellphone());
						}
					}
					break;
				//邮件
				case 3:
					List<String> mailTos = new ArrayList<String>();
					for(UserVO user:receivers){
						if(user.getStaff() != null
						   && user.getStaff().getEmail() != null){
							// Each address gets its own email. The subject is the range text
							// followed by the send time, formatted yyyy-MM-dd HH:mm:ss, in
							// parentheses.
							MessageCenter.sendEmail(
									"system", 
									user.getStaff().getEmail(), 
									(range.text() + "(" +  
											HDateTime.format(now, "yyyy-MM-dd HH:mm:ss") + ")"
									), 
									text
							);
						}
					}
					break;
				//内部邮件
				case 2:
					MessageCenter.sendInsideMail(
							vo.getCreator(), 
							receivers, 
							(range.text() + "(" +  HDateTime.format(now, "yyyy-MM-dd HH:mm:ss") + ")"), 
							text,
							null
					);
					break;
				//即时消息
				case 1:
					MessageCenter.sendInstantMessage(
							vo.getCreator(), 
							receivers, 
							text, 
							null,
							range,
							vo.getAlertType()
					);
					break;
				//微信公众号
				case 5:
					// Errors are caught per user and printed, so one failed receiver does not stop
					// the rest. Errors from the other channels propagate out of sendMessage.
					for(int k=0;k<receivers.size();k++){
						UserVO user = receivers.get(k);
						try {
							String typeName = (vo.getMessageType() == null?null:vo.getMessageType().getName());
							MessageCenter.sendWxOpenMessage(user,typeName,type, text, null);
						} catch (Exception e) {
							e.printStackTrace();
						}						
					}										
					break;
			}			
		}
		// Runs only after every channel completes. If a channel throws first, sendTime stays null,
		// and a scheduled record then still matches sendMessageTask's query.
		updateSendTime(vo,now.getTime());
	}
	/**
	 * 发送已到执行时间的定时消息
	 */
	@SuppressWarnings("unchecked")
	public void sendMessageTask(long prevTime,long now) {
		// Selects records with status 3, remaindType 1, no sendTime and an executeTime at or
		// before now.
		String hql = "from SendMessageVO where status=? and remaindType=? and sendTime is null and executeTime is not null "
		+ " and executeTime<=?"
		;
		try{
			Date nowDate = new Date(now);
			List rs = getBfpDao().findByHQL(
					hql, 
					new Object[]{ 
						Short.valueOf((short) 3),
						Short.valueOf((short) 1),
						nowDate
						}
			);
			SendMessageVO vo;
			// A null result is treated as empty. Each record is sent independently, and a failure
			// is printed before moving to the next.
			for(int i=0;rs != null && i<rs.size();i++){
				vo = (SendMessageVO)rs.get(i);
				try {
					sendMessage(vo,nowDate);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 更新发送时间
	 * @param vo
	 */
	private void updateSendTime(SendMessageVO vo,long time) throws BfpException{
		// Any time of zero or below is stored as null, which marks the record unsent.
		Timestamp sendTime = (time <= 0?null:new Timestamp(time));

		// Inside an active transaction the update joins it. Otherwise a transaction is opened
		// here, committed on success, rolled back and rethrown on failure, and always released.
		if(TransactionSynchronizationManager.isActualTransactionActive()){//事务区域
			getBfpDao().executeByHQL(
					"update SendMessageVO set sendTime=? where oid=?", 
					new Object[]{sendTime,vo.getOid()}
			);
			// The in-memory vo is updated only after the HQL update runs without error, so it
			// matches what was written.
			vo.setSendTime(sendTime);
		}else{//非事务区域，开启新事务
			TransactionManager tm = TransactionManager.start();
			try {
				getBfpDao().executeByHQL(
						"update SendMessageVO set sendTime=? where oid=?", 
						new Object[]{sendTime,vo.getOid()}
				);
				vo.setSendTime(sendTime);
				tm.commit();
			} catch (Exception e) {
				tm.rollback();
				throw e;
			}finally{
				tm.release();
			}
		}
	}	
}
