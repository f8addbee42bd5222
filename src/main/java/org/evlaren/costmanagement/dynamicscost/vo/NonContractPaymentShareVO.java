/*
 * Header of a non-contract payment share, built on ShareSuperVO, holding the share lines, the
 * source CostPayVO and the totals. Project, share date, department and principal override
 * accessors declared by ShareSuperVO, so code working with the base type reaches them. Share lines
 * are not a field: the superclass stores them under "nonContractPaymentShareLine", and each
 * NonContractPaymentShareLineVO points back here through its own parent field. Beyond the Select
 * variant, it carries productShareAmount, productUnShareAmount and shareStatus.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.officesystem.financialservices.vo.CostPayVO;

public class NonContractPaymentShareVO extends ShareSuperVO {
	/**
	 * <b>产品分摊金额</b>
	 */
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	/**
	 * productShareAmount and productUnShareAmount are independent fields. Nothing here computes
	 * either one from the other or from amount; each holds whatever was last set, and is null by
	 * default.
	 */
	private BigDecimal productShareAmount;

	public BigDecimal getProductShareAmount() {
		return this.productShareAmount;
	}

	public void setProductShareAmount(BigDecimal newProductShareAmount) {
		this.productShareAmount = newProductShareAmount;
	}

	/**
	 * <b>未分摊金额</b>
	 */
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	private BigDecimal productUnShareAmount;

	public BigDecimal getProductUnShareAmount() {
		return this.productUnShareAmount;
	}

	public void setProductUnShareAmount(BigDecimal newProductUnShareAmount) {
		this.productUnShareAmount = newProductUnShareAmount;
	}
	/**
	 * <b>表体</b>
	 */
	public Collection getNonContractPaymentShareLine() {
		// Reads from the superclass with the key that setNonContractPaymentShareLine writes, so
		// the two strings must stay equal.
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
	 * Typed as CostPayVO, unlike the NonContractPaymentVO used by NonContractPaymentShareSelectVO
	 * under the same property name.
	 */
	private CostPayVO unContractPayment;

	public CostPayVO getUnContractPayment() {
		return this.unContractPayment;
	}

	public void setUnContractPayment(CostPayVO newUnContractPayment) {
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
	private com.fennorex.ris.core.vo.IProjectVO project;

	@Override
	public com.fennorex.ris.core.vo.IProjectVO getProject() {
		return this.project;
	}

	@Override
	public void setProject(com.fennorex.ris.core.vo.IProjectVO newProject) {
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

	/**
	 * No default is supplied, so this returns null until a value is set.
	 */
	public BigDecimal getUnPaymentAmount() {
		return this.unPaymentAmount;
	}

	public void setUnPaymentAmount(BigDecimal newUnPaymentAmount) {
		this.unPaymentAmount = newUnPaymentAmount;
	}

	/**
	 * <b>分摊状态</b>
	 */
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * Starts at -1 instead of Java's default 0, so a share whose status was never assigned reads
	 * -1, distinct from one set to 0. The setter stores any short without checks.
	 */
	private short shareStatus=-1;

	public short getShareStatus() {
		return this.shareStatus;
	}

	public void setShareStatus(short newShareStatus) {
		this.shareStatus = newShareStatus;
	}

}
