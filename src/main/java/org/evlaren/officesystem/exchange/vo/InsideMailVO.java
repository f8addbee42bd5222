/*
 * Holds one internal mail as a bean. It carries sender, carbon-copy and receiver strings, subject,
 * content, a status code, a read flag, a SQL send date and a sameMailOid string. Its recipient
 * rows and attachments are not fields here; they sit in the inherited line storage under the keys
 * d_Recipient and insideMailLine. getAttachmentProperty names the second key so generic attachment
 * handling finds the right line.
 */
package org.evlaren.officesystem.exchange.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class InsideMailVO extends VoucherWithAttachmentVO {

	public static final String FROMUSER="fromUser";

	private String fromUser;

	public static final String CHAOSONG="chaoSong"; // 抄送（只存）

	private String chaoSong;

	public static final String RECEIVER="receiver";  // 收件人（也就是收信人）

	private String receiver;

	public static final String SUBJECT="subject";

	private String subject;

	public static final String CONTENT="content";

	private String content;

	public static final String MAILSTATUS="mailStatus";

	/**
	 * Starts at 1 rather than the short default 0, so a mail saved without setting it stores 1.
	 */
	private short mailStatus=1;

	public static final String READED="readed";

	private boolean readed;

	public static final String SENDDATE="sendDate";

	private Date sendDate;

	/**
	 * Recipient rows are read from and written to the inherited line storage under the key
	 * d_Recipient, not a field.
	 */
	public Collection getD_Recipient() {
		return super.getLine("d_Recipient");
	}

	public void setD_Recipient(Collection d_Recipient) {
		setLine("d_Recipient", d_Recipient);
	}

	/**
	 * Attachment lines use the key insideMailLine, which must match the value returned by
	 * getAttachmentProperty below.
	 */
	public Collection getInsideMailLine() {
		return super.getLine("insideMailLine");
	}

	public void setInsideMailLine(Collection insideMailLine) {
		setLine("insideMailLine", insideMailLine);
	}
	
	

	public InsideMailVO(){
		super();
	}

	public String getFromUser() {
		return fromUser;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public short getMailStatus() {
		return mailStatus;
	}

	public void setMailStatus(short mailStatus) {
		this.mailStatus = mailStatus;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public String getChaoSong() {
		return chaoSong;
	}

	public void setChaoSong(String chaoSong) {
		this.chaoSong = chaoSong;
	}

	/**
	 * Names the line holding this mail's attachments; changing it without changing the key above
	 * separates the two.
	 */
	public String getAttachmentProperty(){
		return "insideMailLine";
	}

	private String sameMailOid;

	public String getSameMailOid() {
		return sameMailOid;
	}

	public void setSameMailOid(String sameMailOid) {
		this.sameMailOid = sameMailOid;
	}
	

}
