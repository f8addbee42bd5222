/*
 * Holds a header used to choose non-contract cost for allocation: the registered cost, share date,
 * amount, handler, department, unpaid amount and project. Its NonContractShareLineSelectVO rows
 * are kept by the superclass under "nonContractShareLine". The share date, department and
 * principal accessors implement the abstract ones of ShareSuperVO, so code working through that
 * base type reads and writes these fields. No accessor derives one amount from another; amount and
 * unPaymentAmount are stored exactly as given.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 无合同费用结算选择申请
 */

public class NonContractShareSelectVO extends ShareSuperVO {

	public NonContractShareSelectVO() {
	}

	/**
	 * <b>Description of </b><br/>
	 * 扣回日期
	 */
	public static final String SHAREDATE = "shareDate";
	/**
	 * Typed java.sql.Date because ShareSuperVO's abstract getShareDate and setShareDate declare
	 * that type; changing it here would stop these methods from overriding them.
	 */
	private Date shareDate;

	/**
	 * <b>Description of </b><br/>
	 * 登记费用
	 */
	public static final String NONCONTRACTCOST = "nonContractCost";
	private NonContractCostVO nonContractCost;

	/**
	 * <b>Description of </b><br/>
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/**
	 * <b>Description of </b><br/>
	 * 经办人
	 */
	public static final String PRINCIPAL = "principal";
	private ProjectStaffVO principal;

	/**
	 * <b>Description of </b><br/>
	 * 部门
	 */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	/**
	 * <b>Description of </b><br/>
	 * 未付款金额
	 */
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	/**
	 * Stored independently of amount and of the rows; nothing here recomputes it, so whoever
	 * changes the rows sets it again.
	 */
	private BigDecimal unPaymentAmount;

	/**
	 * <b>Description of </b><br/>
	 * 工程项目
	 */
	public static final String PROJECT = "project";
	private IProjectVO project;

	/**
	 * Rows live in the superclass line store under this key, not in a field. The constructor does
	 * not create the collection, so what getLine returns before any setNonContractShareLine call
	 * is decided by the superclass.
	 */
	public Collection getNonContractShareLine() {
		return super.getLine("nonContractShareLine");
	}

	public void setNonContractShareLine(Collection nonContractShareLine) {
		this.setLine("nonContractShareLine", nonContractShareLine);
	}

	/** 扣回日期 */
	public Date getShareDate() {
		return this.shareDate;
	}

	/** 扣回日期 */
	public void setShareDate(Date shareDate) {
		this.shareDate = shareDate;
	}

	/** 登记费用 */
	public NonContractCostVO getNonContractCost() {
		return this.nonContractCost;
	}

	/** 登记费用 */
	public void setNonContractCost(NonContractCostVO nonContractCost) {
		this.nonContractCost = nonContractCost;
	}

	/** 金额 */
	public BigDecimal getAmount() {
		return this.amount;
	}

	/** 金额 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/** 经办人 */
	public ProjectStaffVO getPrincipal() {
		return this.principal;
	}

	/** 经办人 */
	public void setPrincipal(ProjectStaffVO principal) {
		this.principal = principal;
	}

	/** 部门 */
	public DepartmentVO getDepartment() {
		return this.department;
	}

	/** 部门 */
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	/** 未付款金额 */
	public BigDecimal getUnPaymentAmount() {
		return this.unPaymentAmount;
	}

	/** 未付款金额 */
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}

	/** 工程项目 */
	public IProjectVO getProject() {
		return this.project;
	}

	/** 工程项目 */
	public void setProject(IProjectVO project) {
		this.project = project;
	}

}
