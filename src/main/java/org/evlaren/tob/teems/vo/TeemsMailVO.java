/*
 * Header value object for one workflow mail. It holds plain fields, String constants naming each
 * property, and int constants for the values some fields take. The participant lines are not a
 * field: they live in the inherited line storage under the key mailParticipant. getMailParticipant
 * and setMailParticipant read and write them.
 */
package org.evlaren.tob.teems.vo;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralHdVO;

/**
 * 邮件实体VO
 */
public class TeemsMailVO extends GeneralHdVO {

    /**
     * Each String constant in this class equals the name of the field it precedes; keep the two in
     * step when renaming.
     */
    public static final String CATEGORY = "category";

    /**
     * Takes CATEGORYNATURAL or CATEGORYUNTREAD; createTEEMSMail sets CATEGORYNATURAL (1).
     */
    private int category;

    /**
     * 一般邮件
     */
    public static final int CATEGORYNATURAL = 1;

    /**
     * ACK转发
     */
    public static final int CATEGORYUNTREAD = 2;

    public static final String PRIORITY = "priority";

    /**
     * Takes PRIORITYCOMMON or PRIORITYEXPEDITE; new workflow mails get PRIORITYCOMMON (1).
     */
    private int priority;

    /**
     * 一般
     */
    public static final int PRIORITYCOMMON = 1;

    /**
     * 紧急
     */
    public static final int PRIORITYEXPEDITE = 2;

    public static final String BUSINESSDATAOID = "businessDataOId";

    /**
     * Oid of the voucher the mail was raised for.
     */
    private String businessDataOId;

    public static final String ADDRESSER = "addresser";

    private String addresser;

    public static final String SUBJECT = "subject";

    /**
     * createTEEMSMail fills this with the voucher's toString result.
     */
    private String subject;

    public static final String BUSINESSNAME = "businessName";

    /**
     * Name column of the matched activity; it stays null when no activity matches.
     */
    private String businessName;

    public static final String RECEIVETIME = "receiveTime";

    private Timestamp receiveTime;

    public static final String PROCESSTIME = "processTime";

    /**
     * Left null when the mail is created.
     */
    private Timestamp processTime;

    public static final String MAILBOXTYPE = "mailBoxType";

    /**
     * Takes MAILBOXCATWAITHANDLE or MAILBOXCATHANDLE; new mails start in MAILBOXCATWAITHANDLE (1).
     */
    private int mailBoxType;

    /**
     * 待处理信箱
     */
    public static final int MAILBOXCATWAITHANDLE = 1;

    /**
     * 已处理信箱
     */
    public static final int MAILBOXCATHANDLE = 2;

    public static final String ISEXCLUSIVE = "isExclusive";

    private boolean isExclusive;

    public static final String CHILDRENNUMBER = "childrenNumber";

    /**
     * Set to 0 for a new mail.
     */
    private int childrenNumber;

    public static final String AUDITOROID = "auditorOId";

    private String auditorOId;

    public static final String DATACATOID = "dataCatOId";

    /**
     * Built from the voucher class code with B appended; for example, code 100 gives 100B.
     */
    private String dataCatOId;

    public static final String TEMPSTATUS = "tempStatus";

    /**
     * Takes TEMPSTATUSNATURAL or TEMPSTATUSFREEZE; new mails get TEMPSTATUSNATURAL (1).
     */
    private int tempStatus;

    /**
     * 正常
     */
    public static final int TEMPSTATUSNATURAL = 1;

    /**
     * 暂停
     */
    public static final int TEMPSTATUSFREEZE = 2;

    /**
     * 在信箱中删除邮件（逻辑删除）
     */
    public static final int MANUAL_DELETE = 36;

    /**
     * 手工删除
     */
    public static final int MANUAL_DELETETYPE = 1;

    /**
     * 自动删除
     */
    public static final int AUTO_DELETETYPE = 2;

    /**
     * 邮件有效状态
     */
    public static final int VALID = 3;

    /**
     * Filled with the oid of the process item whose itemoid is the matched activity's oid; null
     * when none is found.
     */
    public static final String PROCESSITEMOID = "processItemOId";

    /**
     * 过程项目ID
     */
    private String processItemOId;

    public static final String PASSRESOLUTION = "passResolution";

    private boolean passResolution;

    
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getBusinessDataOId() {
        return businessDataOId;
    }

    public void setBusinessDataOId(String businessDataOId) {
        this.businessDataOId = businessDataOId;
    }

    public String getAddresser() {
        return addresser;
    }

    public void setAddresser(String addresser) {
        this.addresser = addresser;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Timestamp getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Timestamp receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Timestamp getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Timestamp processTime) {
        this.processTime = processTime;
    }

    public int getMailBoxType() {
        return mailBoxType;
    }

    public void setMailBoxType(int mailBoxType) {
        this.mailBoxType = mailBoxType;
    }

    /**
     * Boolean getter that puts the is prefix in front of the field's own name, which gives
     * isIsExclusive.
     */
    public boolean isIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    public int getChildrenNumber() {
        return childrenNumber;
    }

    public void setChildrenNumber(int childrenNumber) {
        this.childrenNumber = childrenNumber;
    }

    public String getAuditorOId() {
        return auditorOId;
    }

    public void setAuditorOId(String auditorOId) {
        this.auditorOId = auditorOId;
    }

    public String getDataCatOId() {
        return dataCatOId;
    }

    public void setDataCatOId(String dataCatOId) {
        this.dataCatOId = dataCatOId;
    }

    public int getTempStatus() {
        return tempStatus;
    }

    public void setTempStatus(int tempStatus) {
        this.tempStatus = tempStatus;
    }

    public String getProcessItemOId() {
        return processItemOId;
    }

    public void setProcessItemOId(String processItemOId) {
        this.processItemOId = processItemOId;
    }

    public boolean isPassResolution() {
        return passResolution;
    }

    public void setPassResolution(boolean passResolution) {
        this.passResolution = passResolution;
    }

    /**
     * Returns a new HashSet holding the stored line's elements. Adding to or removing from the
     * result leaves the stored line unchanged, though the elements themselves are shared. Returns
     * null when no line is stored.
     */
    public Set getMailParticipant() {

        if (this.getLine("mailParticipant") == null) {
            return null;
        } else {
            return new HashSet(this.getLine("mailParticipant"));
        }
    }

    /**
     * Stores the set under the key mailParticipant, the same key that getMailParticipant reads.
     * createTEEMSMail calls this before save, whose insert and update branches call saveLine.
     */
    public void setMailParticipant(Set mailParticipant) {

        this.setLine("mailParticipant", mailParticipant);
    }

}
