/*
 * Detail line recording a penalty under a complaint voucher: who registered it and when, a repair
 * unit partner, a remark, the penalty amount and reason, and a notice type code. Values go in and
 * out only through the getters and setters. Nothing is computed or checked, so a null amount or
 * date passes through as is. The link to the owning voucher is kept apart from the named
 * properties and must be set by whoever builds the line.
 */
package org.evlaren.crm.service.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

public class ComplainVoucherPenaltyLineVO extends HdVoucherDetailVO {
	/**
	 * Each public constant spells the exact name of the field after it, so code that refers to
	 * properties by name can use the constant instead of a literal. Renaming a field means
	 * changing its constant too.
	 */
	public static final String REGISTERMAN = "registerMan";
	private String registerMan;
	public static final String REGISTERDATE = "registerDate";
	private Date registerDate;
	public static final String REPAIRUNIT = "repairUnit";
	private ProjectPartnerVO repairUnit;
	public static final String REMARK = "remark";
	private String remark;
	public static final String PENALTYAMOUNT = "penaltyAmount";
	private BigDecimal penaltyAmount;
	public static final String PENALTYREASON = "penaltyReason";
	private String penaltyReason;
	public static final String NOTICETYPE = "noticeType";
	/**
	 * Starts at -1 rather than the 0 a short field would get by default, so a new line reports -1
	 * until setNoticeType is called.
	 */
	private short noticeType = -1;

	/**
	 * Back link to the owning voucher. Unlike the fields above it has no name constant, and it
	 * stays null until setParent is called.
	 */
	private ComplainVoucherVO parent;

	public String getRegisterMan() {
		return registerMan;
	}

	public void setRegisterMan(String registerMan) {
		this.registerMan = registerMan;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public ProjectPartnerVO getRepairUnit() {
		return repairUnit;
	}

	public void setRepairUnit(ProjectPartnerVO repairUnit) {
		this.repairUnit = repairUnit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getPenaltyAmount() {
		return penaltyAmount;
	}

	public void setPenaltyAmount(BigDecimal penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public String getPenaltyReason() {
		return penaltyReason;
	}

	public void setPenaltyReason(String penaltyReason) {
		this.penaltyReason = penaltyReason;
	}

	public short getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(short noticeType) {
		this.noticeType = noticeType;
	}

	public ComplainVoucherVO getParent() {
		return parent;
	}

	public void setParent(ComplainVoucherVO parent) {
		this.parent = parent;
	}

}
