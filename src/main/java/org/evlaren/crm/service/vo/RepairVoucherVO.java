/*
 * Carries one repair voucher's data. Plain scalar fields hold the content, the times, the people,
 * an address and short codes. Seven child line collections (file, process, room, review, deposit,
 * penalty, reparations) live in the superclass and are read and written through getLine/setLine
 * under string keys. Each scalar field has a public constant holding its property name, spelled
 * exactly like the field. The file-line collection is also the attachment collection, because
 * getAttachmentProperty returns the same key the file-line accessors use.
 */
package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.service.vo.ServiceIssuseTypeVO;

public class RepairVoucherVO extends PVoucherWithAttachmentVO {
	
	/**
	 * 关联单据附件行
	 */
	public Collection getRepairVoucherFileLine() {
		// The key here must match getAttachmentProperty's return value; renaming one without the
		// other separates the file lines from the attachment property.
		return super.getLine("repairVoucherFileLine");
	}
	public void setRepairVoucherFileLine(Collection repairVoucherFileLine) {
		setLine("repairVoucherFileLine", repairVoucherFileLine);
	}
	
	/**
	 * Each constant's value equals its field name, so a field and its constant must be renamed
	 * together to keep string-based property access working.
	 */
	public static final String REPAIRCONTENT = "repairContent";
	private String repairContent;
	public String getRepairContent() {
		return this.repairContent;
	}

	public void setRepairContent(String repairContent) {
		this.repairContent = repairContent;
	}
	
	public static final String REPAIRTIME = "repairTime";
	private Timestamp repairTime;
	public Timestamp getRepairTime() {
		return this.repairTime;
	}

	public void setRepairTime(Timestamp repairTime) {
		this.repairTime = repairTime;
	}
	
	public static final String REPAIRTYPE = "repairType";
	/**
	 * The short code fields start at -1 instead of Java's default 0, so an unset code stays
	 * distinct from a code set to 0 until the setter runs.
	 */
	private short repairType = -1;
	public short getRepairType() {
		return this.repairType;
	}

	public void setRepairType(short repairType) {
		this.repairType = repairType;
	}
	
	public static final String APPLYMAN = "applyMan";
	private String applyMan;
	public String getApplyMan() {
		return this.applyMan;
	}

	public void setApplyMan(String applyMan) {
		this.applyMan = applyMan;
	}
	
	public static final String LINKTEL = "linkTel";
	private String linkTel;
	public String getLinkTel() {
		return this.linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}
	
	public static final String REPAIRSOURCE = "repairSource";
	/**
	 * Like repairType, this starts at -1 rather than 0.
	 */
	private short repairSource = -1;
	public short getRepairSource() {
		return this.repairSource;
	}

	public void setRepairSource(short repairSource) {
		this.repairSource = repairSource;
	}
	
	public static final String QULITYCATAGORY = "qulityCatagory";
	/**
	 * Holds a linked issue-type object rather than a short code.
	 */
	private ServiceIssuseTypeVO qulityCatagory;
	public ServiceIssuseTypeVO getQulityCatagory() {
		return this.qulityCatagory;
	}

	public void setQulityCatagory(ServiceIssuseTypeVO qulityCatagory) {
		this.qulityCatagory = qulityCatagory;
	}
	
	public static final String ASSIGNTIME = "assignTime";
	private Timestamp assignTime;
	public Timestamp getAssignTime() {
		return this.assignTime;
	}

	public void setAssignTime(Timestamp assignTime) {
		this.assignTime = assignTime;
	}
	
	public static final String REPAIRUNIT = "repairUnit";
	/**
	 * The repair unit is a partner value object, not a plain name string.
	 */
	private ProjectPartnerVO repairUnit;
	public ProjectPartnerVO getRepairUnit() {
		return this.repairUnit;
	}

	public void setRepairUnit(ProjectPartnerVO repairUnit) {
		this.repairUnit = repairUnit;
	}
	
	public static final String STARTTIME = "startTime";
	private Timestamp startTime;
	public Timestamp getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}
	
	public static final String FINISHSTATUS = "finishStatus";
	/**
	 * Starts at -1 until a finish status is assigned.
	 */
	private short finishStatus = -1;
	public short getFinishStatus() {
		return this.finishStatus;
	}

	public void setFinishStatus(short finishStatus) {
		this.finishStatus = finishStatus;
	}
	
	public static final String FINISHTIME = "finishTime";
	private Timestamp finishTime;
	public Timestamp getFinishTime() {
		return this.finishTime;
	}

	public void setFinishTime(Timestamp finishTime) {
		this.finishTime = finishTime;
	}
	
	public static final String CHECKMAN = "checkMan";
	private String checkMan;
	public String getCheckMan() {
		return this.checkMan;
	}

	public void setCheckMan(String checkMan) {
		this.checkMan = checkMan;
	}
	
	public static final String CHECKRESULT = "checkResult";
	/**
	 * Starts at -1 until a check result is set.
	 */
	private short checkResult = -1;
	public short getCheckResult() {
		return this.checkResult;
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}
	
	public static final String ACCEPTMAN = "acceptMan";
	private String acceptMan;
	public String getAcceptMan() {
		return this.acceptMan;
	}

	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}
	
	public static final String REPAIRADDRESS = "repairAddress";
	private String repairAddress;
	public String getRepairAddress() {
		return this.repairAddress;
	}

	public void setRepairAddress(String repairAddress) {
		this.repairAddress = repairAddress;
	}
	
	public static final String COMPLAINREASON = "complainReason";
	private String complainReason;
	public String getComplainReason() {
		return this.complainReason;
	}

	public void setComplainReason(String complainReason) {
		this.complainReason = complainReason;
	}
	
	public static final String TRANSFERCOMPLAIN = "transferComplain";
	/**
	 * This primitive flag is false until the setter is called.
	 */
	private boolean transferComplain;
	public boolean isTransferComplain() {
		return this.transferComplain;
	}

	public void setTransferComplain(boolean transferComplain) {
		this.transferComplain = transferComplain;
	}
	
	/**
	 * Process lines and the child lines below are kept by the superclass under string keys, and
	 * the getter and setter must pass the same key.
	 */
	public Collection getRepairVoucherProcessLine() {
		return super.getLine("repairVoucherProcessLine");
	}

	public void setRepairVoucherProcessLine(Collection repairVoucherProcessLine) {
		setLine("repairVoucherProcessLine", repairVoucherProcessLine);
	}
	
	public Collection getRepairVoucherRoomLine() {
		return super.getLine("repairVoucherRoomLine");
	}

	public void setRepairVoucherRoomLine(Collection repairVoucherRoomLine) {
		setLine("repairVoucherRoomLine", repairVoucherRoomLine);
	}
	
	public Collection getRepairVoucherReviewLine() {
		return super.getLine("repairVoucherReviewLine");
	}

	public void setRepairVoucherReviewLine(Collection repairVoucherReviewLine) {
		setLine("repairVoucherReviewLine", repairVoucherReviewLine);
	}
	
	public Collection getRepairVoucherDepositLine() {
		return super.getLine("repairVoucherDepositLine");
	}

	public void setRepairVoucherDepositLine(Collection repairVoucherDepositLine) {
		setLine("repairVoucherDepositLine", repairVoucherDepositLine);
	}
	
	public Collection getRepairVoucherPenaltyLine() {
		return super.getLine("repairVoucherPenaltyLine");
	}

	public void setRepairVoucherPenaltyLine(Collection repairVoucherPenaltyLine) {
		setLine("repairVoucherPenaltyLine", repairVoucherPenaltyLine);
	}
	
	public Collection getRepairVoucherReparationsLine() {
		return super.getLine("repairVoucherReparationsLine");
	}

	public void setRepairVoucherReparationsLine(Collection repairVoucherReparationsLine) {
		setLine("repairVoucherReparationsLine", repairVoucherReparationsLine);
	}
	/**
	 * 获取单据附件行名称
	 */
	@Override
	public String getAttachmentProperty() {
		// Returns the same key that get/setRepairVoucherFileLine use, so the file-line collection
		// serves as the attachment property.
		return "repairVoucherFileLine";
	}
	
}
