/*
 * Header of a reception voucher. Registration time, source and status codes, content, the people
 * and department involved, contact data, closing details and a check result are private fields.
 * Its three kinds of detail lines (files, rooms and process steps) sit in the inherited line store
 * under string keys. The line classes hold a parent reference of this type, but the setters here
 * only store collections and do not link the lines back.
 */
package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

public class ReceptionVoucherVO extends PVoucherWithAttachmentVO {
	
	public static final String REGISTERTIME = "registerTime";
	/**
	 * Held as a Timestamp with time of day, while closeDate below is a java.sql.Date.
	 */
	private Timestamp registerTime;
	public static final String RECEPTIONSOURCE = "receptionSource";
	/**
	 * receptionSource and receptionStatus start at -1 instead of 0, so a new voucher reports -1
	 * for each until its setter runs.
	 */
	private short receptionSource = -1;
	public static final String CONTENT = "content";
	private String content;
	public static final String RECEPTIONMAN = "receptionMan";
	private String receptionMan;
	public static final String ACCEPTMAN = "acceptMan";
	private String acceptMan;
	public static final String RECEPTIONSTATUS = "receptionStatus";
	private short receptionStatus = -1;
	public static final String LINKTEL = "linkTel";
	private String linkTel;
	public static final String RECEPTIONADDRESS = "receptionAddress";
	private String receptionAddress;
	public static final String ACCEPTDEPT = "acceptDept";
	private String acceptDept;
	public static final String CLOSEMAN = "closeMan";
	private String closeMan;
	public static final String CLOSEDATE = "closeDate";
	private Date closeDate;
	public static final String CHECKRESULT = "checkResult";
	private String checkResult;
	/**
	 * Reads the raw file-line collection by key from the inherited store. The key must match the
	 * setter below and getAttachmentProperty, or they would address different collections.
	 */
	public Collection getReceptionVoucherFileLine() {
		return super.getLine("receptionVoucherFileLine");
	}
	public void setReceptionVoucherFileLine(
			Collection receptionVoucherFileLine) {
		setLine("receptionVoucherFileLine", receptionVoucherFileLine);
	}
	public Timestamp getRegisterTime() {
		return registerTime;
	}
	public void setRegisterTime(Timestamp registerTime) {
		this.registerTime = registerTime;
	}
	public short getReceptionSource() {
		return receptionSource;
	}
	public void setReceptionSource(short receptionSource) {
		this.receptionSource = receptionSource;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getReceptionMan() {
		return receptionMan;
	}
	public void setReceptionMan(String receptionMan) {
		this.receptionMan = receptionMan;
	}
	public String getAcceptMan() {
		return acceptMan;
	}
	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}
	public short getReceptionStatus() {
		return receptionStatus;
	}
	public void setReceptionStatus(short receptionStatus) {
		this.receptionStatus = receptionStatus;
	}
	public String getLinkTel() {
		return linkTel;
	}
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}
	public String getReceptionAddress() {
		return receptionAddress;
	}
	public void setReceptionAddress(String receptionAddress) {
		this.receptionAddress = receptionAddress;
	}
	public String getAcceptDept() {
		return acceptDept;
	}
	public void setAcceptDept(String acceptDept) {
		this.acceptDept = acceptDept;
	}
	public String getCloseMan() {
		return closeMan;
	}
	public void setCloseMan(String closeMan) {
		this.closeMan = closeMan;
	}
	public Date getCloseDate() {
		return closeDate;
	}
	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}
	/**
	 * Room and process lines use the same key pattern. A typo in one key would make the getter and
	 * setter refer to different collections.
	 */
	public Collection getReceptionVoucherRoomLine() {
		return super.getLine("receptionVoucherRoomLine");
	}
	public void setReceptionVoucherRoomLine(
			Collection receptionVoucherRoomLine) {
		setLine("receptionVoucherRoomLine", receptionVoucherRoomLine);
	}
	public Collection getReceptionVoucherProcessLine() {
		return super.getLine("receptionVoucherProcessLine");
	}
	public void setReceptionVoucherProcessLine(
			Collection receptionVoucherProcessLine) {
		setLine("receptionVoucherProcessLine", receptionVoucherProcessLine);
	}
	public String getCheckResult() {
		return checkResult;
	}
	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

	/**
	 * Returns the file-line key, so this override names the collection that
	 * getReceptionVoucherFileLine reads.
	 */
	@Override
	public String getAttachmentProperty() {
		return "receptionVoucherFileLine";
	}

	
	
}
