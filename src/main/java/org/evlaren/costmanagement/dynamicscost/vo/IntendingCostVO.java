/*
 * Header of an intending-cost record on ShareSuperVO, with the same fields and behaviour as
 * IntendingCostSelectVO. Project, share date, department and principal override accessors that
 * ShareSuperVO declares, so code using the base type works with them. Amount and unPaymentAmount
 * are specific to this class. The child line collection is held by the superclass under the key
 * "intendingCostLine".
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

public class IntendingCostVO extends ShareSuperVO {
	/**
	 * <b>项目</b>
	 */
	public static final String PROJECT = "project";
	private com.fennorex.ris.core.vo.IProjectVO project;

	@Override
	public com.fennorex.ris.core.vo.IProjectVO getProject() {
		return this.project;
	}

	@Override
	public void setProject(com.fennorex.ris.core.vo.IProjectVO newProject) {
		this.project = newProject;
	}
	
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	private BigDecimal unPaymentAmount;

	public BigDecimal getUnPaymentAmount() {
		// Lazy zero default: a null field is replaced by new BigDecimal(0) and kept, so this
		// getter never returns null. The setter may still store null, which lasts until the next
		// read.
		if(this.unPaymentAmount==null){
			this.unPaymentAmount=new BigDecimal(0);
		}
		return unPaymentAmount;
	}

	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}
	/**
	 * <b>表体</b>
	 */
	public Collection getIntendingCostLine() {
		return super.getLine("intendingCostLine");
	}

	/**
	 * Storage is handed to the superclass; getIntendingCostLine reads it back with the same
	 * "intendingCostLine" key, so the two strings must stay equal.
	 */
	public void setIntendingCostLine(Collection newIntendingCostLine) {
		setLine("intendingCostLine", newIntendingCostLine);
	}
	/**
	 * <b>分摊日期</b>
	 */
	public static final String SHAREDATE = "shareDate";
	private java.sql.Date shareDate;

	@Override
	public java.sql.Date getShareDate() {
		return this.shareDate;
	}

	@Override
	public void setShareDate(java.sql.Date newShareDate) {
		this.shareDate = newShareDate;
	}

	/**
	 * <b>归属部门</b>
	 */
	public static final String DEPARTMENT = "department";
	private org.evlaren.system.organization.vo.DepartmentVO department;

	@Override
	public org.evlaren.system.organization.vo.DepartmentVO getDepartment() {
		return this.department;
	}

	@Override
	public void setDepartment(org.evlaren.system.organization.vo.DepartmentVO newDepartment) {
		this.department = newDepartment;
	}

	/**
	 * <b>责任人</b>
	 */
	public static final String PRINCIPAL = "principal";
	private org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO principal;

	@Override
	public org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO getPrincipal() {
		return this.principal;
	}

	@Override
	public void setPrincipal(org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO newPrincipal) {
		this.principal = newPrincipal;
	}
	/**
	 * <b>金额</b>
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	public BigDecimal getAmount() {
		// No zero default is applied here, so an amount that was never set reads as null.
		return this.amount;
	}

	public void setAmount(BigDecimal newAmount) {
		this.amount = newAmount;
	}

	
}
