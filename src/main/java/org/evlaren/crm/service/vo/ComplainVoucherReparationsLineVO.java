/*
 * Detail line recording a compensation entry under a complaint voucher: who made it and when, a
 * contact phone, a duty unit partner with its duty amount, a self amount, a mode, the reparations
 * amount and a status code. Nothing here relates the three BigDecimal amounts to one another. Each
 * holds whatever its setter received, including null, so any total or consistency rule must be
 * applied by the caller.
 */
package org.evlaren.crm.service.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

public class ComplainVoucherReparationsLineVO extends HdVoucherDetailVO {
	
	/**
	 * Each constant spells the exact name of the field after it, so code that works with
	 * properties by name can use the constant. Keep the two in step when renaming.
	 */
	public static final String REPARATIONSMAN = "reparationsMan";
	private String reparationsMan;
	public static final String REPARATIONSDATE = "reparationsDate";
	private Date reparationsDate;
	public static final String LINKTEL = "linkTel";
	private String linkTel;
	/**
	 * dutyAmount, selfAmount and reparationsAmount are independent BigDecimal values. None is
	 * derived from the others, and all start null.
	 */
	public static final String DUTYAMOUNT = "dutyAmount";
	private BigDecimal dutyAmount;
	public static final String DUTYUNIT = "dutyUnit";
	private ProjectPartnerVO dutyUnit;
	public static final String SELFAMOUNT = "selfAmount";
	private BigDecimal selfAmount;
	public static final String REPARATIONSMODE = "reparationsMode";
	private String reparationsMode;
	public static final String REPARATIONSAMOUNT = "reparationsAmount";
	private BigDecimal reparationsAmount;
	public static final String REPARATIONSSTATUS = "reparationsStatus";
	/**
	 * Starts at -1 rather than Java's default 0 for a short, so a new line reports -1 until
	 * setReparationsStatus is called.
	 */
	private short reparationsStatus = -1;
	
	/**
	 * Back link to the owning complaint voucher, with no name constant. It stays null until
	 * setParent is called.
	 */
	private ComplainVoucherVO parent;

	public String getReparationsMan() {
		return reparationsMan;
	}

	public void setReparationsMan(String reparationsMan) {
		this.reparationsMan = reparationsMan;
	}

	public Date getReparationsDate() {
		return reparationsDate;
	}

	public void setReparationsDate(Date reparationsDate) {
		this.reparationsDate = reparationsDate;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	public BigDecimal getDutyAmount() {
		return dutyAmount;
	}

	public void setDutyAmount(BigDecimal dutyAmount) {
		this.dutyAmount = dutyAmount;
	}

	public ProjectPartnerVO getDutyUnit() {
		return dutyUnit;
	}

	public void setDutyUnit(ProjectPartnerVO dutyUnit) {
		this.dutyUnit = dutyUnit;
	}

	public BigDecimal getSelfAmount() {
		return selfAmount;
	}

	public void setSelfAmount(BigDecimal selfAmount) {
		this.selfAmount = selfAmount;
	}

	public String getReparationsMode() {
		return reparationsMode;
	}

	public void setReparationsMode(String reparationsMode) {
		this.reparationsMode = reparationsMode;
	}

	public BigDecimal getReparationsAmount() {
		return reparationsAmount;
	}

	public void setReparationsAmount(BigDecimal reparationsAmount) {
		this.reparationsAmount = reparationsAmount;
	}

	public short getReparationsStatus() {
		return reparationsStatus;
	}

	public void setReparationsStatus(short reparationsStatus) {
		this.reparationsStatus = reparationsStatus;
	}

	public ComplainVoucherVO getParent() {
		return parent;
	}

	public void setParent(ComplainVoucherVO parent) {
		this.parent = parent;
	}

	
	
}
