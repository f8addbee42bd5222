/*
 * Stores SMS messages in a send-queue table, deletes them by session ID, reloads queued rows into
 * a caller's collection, splits long content into several messages and writes log rows. Only
 * `ISmsMessage` instances reach the database, though `saveMessage` and `saveSmsLog` give any
 * message a session ID first. The session ID is the queue row's `foid`, so `removeMessage` can
 * only delete what `saveMessage` stored under the same ID. `findSmsQueue` skips IDs already in the
 * collection it fills, so polling again with the same collection does not add those rows a second
 * time.
 */
package org.evlaren.messagecenter.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.sms.ISmsEngine;
import org.evlaren.messagecenter.engine.sms.ISmsMessage;

public class MessageCenterDomain extends GeneralBasicDataDomain {

	/**
	 * 保存待发送的短信
	 * @param message
	 * @throws BfpException
	 */
	public IMessage saveMessage(IMessage message) throws BfpException {
		// A session ID is generated from the database connection only when none is set; an ID
		// supplied by the caller is kept.
		if (message.getSessionID() == null)
			message.setSessionID(ObjectIdGenerator.generateId(
					getConnection()));
		if ((message instanceof ISmsMessage)) {
			ISmsMessage sms = (ISmsMessage) message;
			// The send time is always reset to now, and that one value fills all three timestamp
			// columns.
			sms.setSendTime(new Timestamp(System.currentTimeMillis()));
			// With no column list, the nine values must match the table's column order: ID, phone,
			// content, three times, sender, 0 and the company constant.
			String sql = "insert into unitech_sms_duilie_send values(?,?,?,?,?,?,?,?,?)";
			getBfpDao().executeBySQL(sql,
					new Object[] {
					sms.getSessionID(),
					sms.getPhoneno(),
					sms.getContent(),
					sms.getSendTime(),
					sms.getSendTime(),
					sms.getSendTime(),
					sms.getSender(), 0, "_DefaultCompanyOId" });
			message.setPersistence(true);
		}
		return message;
	}

	/**
	 * 删除待发送的短信
	 * @param message
	 * @throws BfpException
	 */
	public void removeMessage(IMessage message) throws BfpException {
		if ((message instanceof ISmsMessage)) {
			// Messages that are not SMS are ignored here.
			String sql = "delete from unitech_sms_duilie_send where foid=?";
			getBfpDao().executeBySQL(sql,
					new Object[] { message.getSessionID() });
		}
	}

	/**
	 * Adds up to rowCount queue rows, newest time1 first, that are not already in queue. Any
	 * exception is printed and swallowed, so a failure part-way leaves queue partly filled.
	 */
	@SuppressWarnings("unchecked")
	public void findSmsQueue(Collection queue, int rowCount, int maxContentLength)
			throws BfpException {
		try {
		StringBuffer oids = new StringBuffer();
		if (queue != null){
			for (final Iterator it = queue.iterator(); it.hasNext();) {
				IMessage msg = (IMessage) it.next();
					if (msg.getSessionID() == null)
						continue;
					// quotes are doubled so the id stays inside its SQL literal
					if (oids.length() > 0)
						oids.append(",");
					// For example, IDs a1 and b'2 produce 'a1','b''2'.
					oids.append("'").append(msg.getSessionID().replace("'", "''")).append("'");
				}
			}

		String sql = "select top " + rowCount
					+ " queue.foid,queue.phoneno,queue.msg,queue.time1,queue.fcreator ";
			sql += "from unitech_sms_duilie_send queue ";
			// An empty or null collection adds no exclusion filter.
			if (!StringUtils.isEmpty(oids.toString()))
				sql = sql + "where queue.foid not in (" + oids.toString() + ") ";
			sql += "order by queue.time1 desc";
			List rs = getBfpDao().findBySQL(sql);
			if (rs != null)
				for (Iterator it = rs.iterator(); it.hasNext();) {
					List row = (List) it.next();

					// Row indexes follow the column order of the select above.
					String oid = (String) row.get(0);
					String phoneno = (String) row.get(1);
					String msg = (String) row.get(2);
					Timestamp sendTime = (Timestamp) row.get(3);

					String sender = (String) row.get(4);

					// A null result, when no engine is available, fails on the next call and ends
					// the loop through the catch below.
					ISmsMessage message = (ISmsMessage) createSms(msg, phoneno);
					message.setSessionID(oid);
					message.setSender(sender);
					message.setSendTime(sendTime);
					message.setPersistence(true);

					// Content within the limit yields an empty collection, so the original is
					// added; otherwise only the pieces are added, each carrying the same session
					// ID.
					Collection sub = splitMessage(message, maxContentLength);
					if (sub.size() > 0){
						queue.addAll(sub);
					} else
						queue.add(message);
				}
		} catch (Exception e) {
				e.printStackTrace();
		}
	}

	/**
	 * Returns null when the factory has no SMS engine; other failures are wrapped in BfpException.
	 */
	private static IMessage createSms(String content, String phone)
			throws BfpException {
		try {
			ISmsEngine engine = MessageEngineFactory.getSmsEngine();
			return engine == null ? null : engine.createMessage(content, phone);
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}
	
	/**
	 * 分割消息
	 * @param message
	 * @param maxLength
	 * @return
	 */
	public Collection<IMessage> splitMessage(IMessage message, int maxLength){
		 // Length is measured with StringUtils.getWordCount, not String.length. The result stays
		 // empty when content is null or within maxLength.
		 Collection<IMessage> subMessages = new ArrayList<IMessage>();
		 if (message.getContent() != null) {
			 String content = message.getContent();
			 int len = StringUtils.getWordCount(content);
			 if (len > maxLength) {
				 while (len > 0) {
					 // The helper cuts a leading piece of content; the rest is recounted, and the
					 // loop runs until its count reaches 0.
					 String subContent = StringUtils.substring(content, maxLength, null);
					 content = content.substring(subContent.length());
					 len = StringUtils.getWordCount(content);
					 try {
						// Each piece is a clone with only its content replaced. If cloning fails,
						// that piece is lost, but the loop goes on because content has already
						// been shortened.
						IMessage subMessage = (IMessage)message.clone();
						subMessage.setContent(subContent);
						subMessages.add(subMessage);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				 }
			}
		}
		return subMessages;

	}


	/**
	 * Writes one log row. time1 takes the message's own send time, while both audit columns share
	 * a fresh timestamp.
	 */
	public void saveSmsLog(IMessage message) throws BfpException {
		if (message.getSessionID() == null)
			message.setSessionID(ObjectIdGenerator.generateId(
					getConnection()));
		if ((message instanceof ISmsMessage)) {
			ISmsMessage sms = (ISmsMessage) message;
			Timestamp t = new Timestamp(System.currentTimeMillis());
			String sql = "insert into UNITECH_SMS_LOG(foid,phoneno,msg,time1,fcreatetime,flastupdtime,flag,errorinfo,fcreator,fcompanyoid,fstatus) values(?,?,?,?,?,?,?,?,?,?,?)";
			getBfpDao()
					.executeBySQL(
							sql,
							new Object[] {
									sms.getSessionID(),
									sms.getPhoneno(),
									sms.getContent(),
									sms.getSendTime(),
									t,
									t,
									sms.getFlag(),
									sms.getStatusInfo(),
									sms.getSender(),
									"_DefaultCompanyOId",sms.getStatusNum() });
		}
	}
}
