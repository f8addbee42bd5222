/*
 * Header of a complaint voucher. Scalar data about the complaint (contact, category, level, status
 * codes, compensation flags and amounts) lives in private fields. Its seven kinds of detail lines
 * are kept in the inherited line store under string keys through getLine and setLine. The line
 * objects carry their own parent fields, which these setters do not fill in. getAttachmentProperty
 * returns the same key that the file-line accessors pass to getLine and setLine.
 */
package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.service.vo.ComplainLevelVO;
import org.evlaren.projectmanagement.service.vo.ServiceIssuseTypeVO;

public class ComplainVoucherVO extends PVoucherWithAttachmentVO {
	/**
	 * Each public constant holds the exact name of the field after it, for code that refers to
	 * properties by name. Renaming a field means changing its constant as well.
	 */
	public static final String REQUIREREPLYDATE = "requireReplyDate";
	private Date requireReplyDate;
	public static final String COMPLAINCONTENT = "complainContent";
	private String complainContent;
	public static final String COMPLAINADDRESS = "complainAddress";
	private String complainAddress;
	public static final String JOINDATE = "joinDate";
	/**
	 * Kept as a String, while the other dates here are java.sql.Date, so this class enforces no
	 * date format on it.
	 */
	private String joinDate;
	public static final String LINKMAN = "linkMan";
	private String linkMan;
	public static final String LINKTEL = "linkTel";
	private String linkTel;
	public static final String LINKADDRESS = "linkAddress";
	private String linkAddress;
	public static final String ISSUECATAGORY = "issueCatagory";
	private ServiceIssuseTypeVO issueCatagory;
	public static final String COMPLAINLEVEL = "complainLevel";
	private ComplainLevelVO complainLevel;
	public static final String FINISHDATE = "finishDate";
	private Date finishDate;
	public static final String REPARATIONSAMOUNT = "reparationsAmount";
	/**
	 * Stored as given. No code here sums it from the reparations lines or their amounts, so
	 * keeping the two in step is up to the caller.
	 */
	private BigDecimal reparationsAmount;
	public static final String ACCEPTMAN = "acceptMan";
	private String acceptMan;
	public static final String FITMENTSTATUS = "fitmentStatus";
	/**
	 * This and the two short codes after it start at -1 instead of 0, so a new voucher reports -1
	 * for each until its setter runs.
	 */
	private short fitmentStatus = -1;
	public static final String COMPLAINSTATUS = "complainStatus";
	private short complainStatus = -1;
	public static final String COMPLAINSOURCE = "complainSource";
	private short complainSource = -1;
	public static final String FINISH = "finish";
	/**
	 * finish, reparations and payment are plain booleans that start false. Nothing here ties
	 * finish to finishDate or reparations to reparationsAmount.
	 */
	private boolean finish;
	public static final String REPARATIONS = "reparations";
	private boolean reparations;
	public static final String REPARATIONSMODE = "reparationsMode";
	private String reparationsMode;
	public static final String PAYMENT = "payment";
	private boolean payment;
	public static final String CHECKRESULT = "checkResult";
	private String checkResult;

	/**
	 * Reads the file-line collection by key from the inherited line store. The super prefix
	 * changes nothing, because this class does not override getLine. The collection is raw, so
	 * element types are not checked here.
	 */
	public Collection getComplainVoucherFileLine() {
		return super.getLine("complainVoucherFileLine");
	}

	/**
	 * Replaces the collection stored under the file-line key. The key string must stay equal to
	 * the one in getAttachmentProperty, or the two would refer to different collections.
	 */
	public void setComplainVoucherFileLine(
			Collection complainVoucherFileLine) {
		setLine("complainVoucherFileLine", complainVoucherFileLine);
	}
	
	public Date getRequireReplyDate() {
		return requireReplyDate;
	}

	public void setRequireReplyDate(Date requireReplyDate) {
		this.requireReplyDate = requireReplyDate;
	}

	public String getComplainContent() {
		return complainContent;
	}

	public void setComplainContent(String complainContent) {
		this.complainContent = complainContent;
	}

	public String getComplainAddress() {
		return complainAddress;
	}

	public void setComplainAddress(String complainAddress) {
		this.complainAddress = complainAddress;
	}

	public String getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}

	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	public String getLinkAddress() {
		return linkAddress;
	}

	public void setLinkAddress(String linkAddress) {
		this.linkAddress = linkAddress;
	}

	public ServiceIssuseTypeVO getIssueCatagory() {
		return issueCatagory;
	}

	public void setIssueCatagory(ServiceIssuseTypeVO issueCatagory) {
		this.issueCatagory = issueCatagory;
	}

	public ComplainLevelVO getComplainLevel() {
		return complainLevel;
	}

	public void setComplainLevel(ComplainLevelVO complainLevel) {
		this.complainLevel = complainLevel;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public BigDecimal getReparationsAmount() {
		return reparationsAmount;
	}

	public void setReparationsAmount(BigDecimal reparationsAmount) {
		this.reparationsAmount = reparationsAmount;
	}

	public String getAcceptMan() {
		return acceptMan;
	}

	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}

	public short getFitmentStatus() {
		return fitmentStatus;
	}

	public void setFitmentStatus(short fitmentStatus) {
		this.fitmentStatus = fitmentStatus;
	}

	public short getComplainStatus() {
		return complainStatus;
	}

	public void setComplainStatus(short complainStatus) {
		this.complainStatus = complainStatus;
	}

	public short getComplainSource() {
		return complainSource;
	}

	public void setComplainSource(short complainSource) {
		this.complainSource = complainSource;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public boolean isReparations() {
		return reparations;
	}

	public void setReparations(boolean reparations) {
		this.reparations = reparations;
	}

	public String getReparationsMode() {
		return reparationsMode;
	}

	public void setReparationsMode(String reparationsMode) {
		this.reparationsMode = reparationsMode;
	}

	public boolean isPayment() {
		return payment;
	}

	public void setPayment(boolean payment) {
		this.payment = payment;
	}

	/**
	 * Room, process, review, deposit, penalty and reparations lines follow the same pattern. Each
	 * getter and setter pair reads and writes one raw collection under its own key string, and
	 * that string must match exactly between the two.
	 */
	public Collection getComplainVoucherRoomLine() {
		return super.getLine("complainVoucherRoomLine");
	}

	public void setComplainVoucherRoomLine(
			Collection complainVoucherRoomLine) {
		setLine("complainVoucherRoomLine", complainVoucherRoomLine);
	}

	public Collection getComplainVoucherProcessLine() {
		return super.getLine("complainVoucherProcessLine");
	}

	public void setComplainVoucherProcessLine(
			Collection complainVoucherProcessLine) {
		setLine("complainVoucherProcessLine", complainVoucherProcessLine);
	}
	
	/**
	 * Review lines, like the others, are stored only by key. What objects the collection holds is
	 * decided by whoever calls the setter.
	 */
	public Collection getComplainVoucherReviewLine() {
		return super.getLine("complainVoucherReviewLine");
	}

	public void setComplainVoucherReviewLine(
			Collection complainVoucherReviewLine) {
		setLine("complainVoucherReviewLine", complainVoucherReviewLine);
	}
	
	public Collection getComplainVoucherDepositLine() {
		return super.getLine("complainVoucherDepositLine");
	}

	public void setComplainVoucherDepositLine(
			Collection complainVoucherDepositLine) {
		setLine("complainVoucherDepositLine", complainVoucherDepositLine);
	}
	
	public Collection getComplainVoucherPenaltyLine() {
		return super.getLine("complainVoucherPenaltyLine");
	}

	public void setComplainVoucherPenaltyLine(
			Collection complainVoucherPenaltyLine) {
		setLine("complainVoucherPenaltyLine", complainVoucherPenaltyLine);
	}
	
	public Collection getComplainVoucherReparationsLine() {
		return super.getLine("complainVoucherReparationsLine");
	}

	public void setComplainVoucherReparationsLine(
			Collection complainVoucherReparationsLine) {
		setLine("complainVoucherReparationsLine", complainVoucherReparationsLine);
	}

	public String getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

	/**
	 * Overrides the superclass hook with the file-line key. Changing this string without changing
	 * the two file-line accessors would make it name a different collection from theirs.
	 */
	@Override
	public String getAttachmentProperty() {
		return "complainVoucherFileLine";
	}

	
}
