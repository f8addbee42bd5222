/*
 * Value object for one mail, extending HdBasicDataVO. Scalar fields hold the sender, receivers,
 * dates, read flag, size, type, status, subject, content and account, while attachments live in
 * the superclass's line store under the key mailAttachment. Each public String constant pairs a
 * property with its name, so code that refers to properties by name can use the constant instead
 * of a literal.
 */
package org.evlaren.system.mail.vo;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class MailVO extends HdBasicDataVO {
  public static final String FROMUSER = "fromUser";
  private String fromUser;
  public static final String SENDDATE = "sendDate";
  private Timestamp sendDate;
  public static final String RECEIVEDATE = "receiveDate";
  private Timestamp receiveDate;
  public static final String READED = "readed";
  private boolean readed;
  public static final String SIZE = "size";
  private int size;
  public static final String MAILTYPE = "mailType";
  /**
   * Starts at 1, the value of MailTypeCon.MESSAGE.
   */
  private short mailType = 1;
  public static final String RECEIVER = "receiver";
  private String receiver;
  public static final String COPYRECEIVER = "copyReceiver";
  private String copyReceiver;
  public static final String SUBJECT = "subject";
  private String subject;
  public static final String CONTENT = "content";
  private String content;
  public static final String MAILSTATUS = "mailStatus";
  /**
   * Starts at -1, which matches none of the MailStatus codes 1 to 4, so a new object is in no box
   * until a status is set.
   */
  private short mailStatus = -1;
  public static final String HAVEATTACHMENT = "haveAttachment";
  public static final String MAILACCOUNT = "mailAccount";
  private String mailAccount;
  /**
   * Changes only through its own setter; setting attachments through setMailAttachment leaves it
   * as it was.
   */
  private boolean haveAttachment;
  private CompanyVO company;
  public static final String COMPANY = "company";
  /**
   * Same string as the line key used by getMailAttachment and setMailAttachment.
   */
  public static final String MAILATTACHEMENT = "mailAttachment";
  /**
   * Unlike every other field here, receiverOid has no name constant.
   */
  private String receiverOid;

  public CompanyVO getCompany() {
    return this.company;
  }

  public void setCompany(CompanyVO company) {
    this.company = company;
  }

  public String getReceiverOid() {
    return receiverOid;
  }

  public void setReceiverOid(String receiverOid) {
    this.receiverOid = receiverOid;
  }

  public boolean isHaveAttachment() {
    return this.haveAttachment;
  }

  public void setHaveAttachment(boolean haveAttachment) {
    this.haveAttachment = haveAttachment;
  }

  /**
   * Reads the attachment collection from the superclass line store rather than from a field.
   */
  public Collection getMailAttachment() {
    return super.getLine("mailAttachment");
  }

  /**
   * Hands the collection to the superclass under the mailAttachment key.
   */
  public void setMailAttachment(Collection mailAttachment) {
    setLine("mailAttachment", mailAttachment);
  }

  public String getFromUser() {
    return this.fromUser;
  }

  public void setFromUser(String fromUser) {
    this.fromUser = fromUser;
  }

  public Timestamp getSendDate() {
    return this.sendDate;
  }

  public void setSendDate(Timestamp sendDate) {
    this.sendDate = sendDate;
  }

  public Timestamp getReceiveDate() {
    return this.receiveDate;
  }

  public void setReceiveDate(Timestamp receiveDate) {
    this.receiveDate = receiveDate;
  }

  public boolean isReaded() {
    return this.readed;
  }

  public void setReaded(boolean readed) {
    this.readed = readed;
  }

  public int getSize() {
    return this.size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public short getMailType() {
    return this.mailType;
  }

  public void setMailType(short mailType) {
    this.mailType = mailType;
  }

  public String getReceiver() {
    return this.receiver;
  }

  public void setReceiver(String receiver) {
    this.receiver = receiver;
  }

  public String getSubject() {
    return this.subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getContent() {
    return this.content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public short getMailStatus() {
    return this.mailStatus;
  }

  public void setMailStatus(short mailStatus) {
    this.mailStatus = mailStatus;
  }

  public String getMailAccount() {
    return this.mailAccount;
  }

  public void setMailAccount(String mailAccount) {
    this.mailAccount = mailAccount;
  }

  public String getCopyReceiver() {
    return this.copyReceiver;
  }

  public void setCopyReceiver(String copyReceiver) {
    this.copyReceiver = copyReceiver;
  }
}
