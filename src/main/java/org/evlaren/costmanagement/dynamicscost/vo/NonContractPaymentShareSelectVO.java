/*
 * Header of a non-contract payment share in its selection form, built on ShareSuperVO. The
 * project, share date, department and principal accessors override ones declared by ShareSuperVO,
 * so code using the base type reaches these fields. The source payment is held as a
 * NonContractPaymentVO, with amount and unPaymentAmount alongside it. Share lines are not a field
 * here; the superclass keeps them under "nonContractPaymentShareLine" through getLine and setLine.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractpayment.vo.NonContractPaymentVO;

public class NonContractPaymentShareSelectVO extends ShareSuperVO {
	/**
	 * <b>表体</b>
	 */
	public Collection getNonContractPaymentShareLine() {
		// Reads with the same key that setNonContractPaymentShareLine writes. Changing one string
		// without the other makes stored lines invisible here.
		return super.getLine("nonContractPaymentShareLine");
	}

	public void setNonContractPaymentShareLine(Collection newNonContractPaymentShareLine) {
		setLine("nonContractPaymentShareLine", newNonContractPaymentShareLine);
	}
	/**
	 * <b>成本计算单</b>
	 */
	public static final String UNCONTRACTPAYMENT = "unContractPayment";
	/**
	 * Holds a NonContractPaymentVO, whereas NonContractPaymentShareVO holds a CostPayVO in the
	 * field of the same name, so values cannot be copied between the two classes by plain
	 * assignment.
	 */
	private NonContractPaymentVO unContractPayment;

	public NonContractPaymentVO getUnContractPayment() {
		return this.unContractPayment;
	}

	public void setUnContractPayment(NonContractPaymentVO newUnContractPayment) {
		this.unContractPayment = newUnContractPayment;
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
	 * <b>项目</b>
	 */
	public static final String PROJECT = "project";
	private IProjectVO project;

	@Override
	public IProjectVO getProject() {
		return this.project;
	}

	@Override
	public void setProject(IProjectVO newProject) {
		this.project = newProject;
	}

	/**
	 * <b>金额</b>
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal newAmount) {
		this.amount = newAmount;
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
	 * <b>未付款金额</b>
	 */
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	private BigDecimal unPaymentAmount;

	public BigDecimal getUnPaymentAmount() {
		// Returns null when unset; unlike the intending-cost classes, no zero default is applied.
		return this.unPaymentAmount;
	}

	public void setUnPaymentAmount(BigDecimal newUnPaymentAmount) {
		this.unPaymentAmount = newUnPaymentAmount;
	}
	
}
