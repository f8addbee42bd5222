/*
 * Holds the summary header for settling non-contract cost: the registered cost, share date,
 * amount, handler, department, unpaid amount and project, plus product-level shared and unshared
 * amounts and a share status. Its NonContractShareLineVO rows sit in the superclass line store
 * under "nonContractShareLine", and each of those rows may hold NonContractProductShareLineVO
 * rows, which gives a three-level tree. The share date, department and principal accessors
 * implement ShareSuperVO's abstract ones, so code handling either share header through that base
 * type reaches these fields.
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
 * 无合同费用结算申请汇单
 */

public class NonContractShareVO extends ShareSuperVO {

	public NonContractShareVO() {
	}

	/**
	 * <b>Description of </b><br/>
	 * 产品未分摊金额
	 */
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	/**
	 * Stored independently of productShareAmount and amount. No accessor here recomputes one from
	 * the others, so after the product rows change the caller sets both product figures itself.
	 */
	private BigDecimal productUnShareAmount;

	/**
	 * <b>Description of </b><br/>
	 * 产品已分摊金额
	 */
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	private BigDecimal productShareAmount;

	/**
	 * <b>Description of </b><br/>
	 * 扣回日期
	 */
	public static final String SHAREDATE = "shareDate";
	/**
	 * Uses java.sql.Date because ShareSuperVO's abstract accessors declare that type and the
	 * overrides must match it exactly.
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
	 * Kept as given. Nothing in this class links it to amount or to the rows, so payment code that
	 * changes it does so directly.
	 */
	private BigDecimal unPaymentAmount;

	/**
	 * <b>Description of </b><br/>
	 * 工程项目
	 */
	public static final String PROJECT = "project";
	private IProjectVO project;

	/**
	 * <b>Description of </b><br/>
	 * 分摊状态
	 */
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * Starts at -1 instead of the short default 0, so a header whose status was never assigned
	 * differs from status 0. What each value stands for is set outside this class.
	 */
	private short shareStatus = -1;

	/** 产品未分摊金额 */
	public BigDecimal getProductUnShareAmount() {
		return this.productUnShareAmount;
	}

	/** 产品未分摊金额 */
	public void setProductUnShareAmount(BigDecimal productUnShareAmount) {
		this.productUnShareAmount = productUnShareAmount;
	}

	/** 产品已分摊金额 */
	public BigDecimal getProductShareAmount() {
		return this.productShareAmount;
	}

	/** 产品已分摊金额 */
	public void setProductShareAmount(BigDecimal productShareAmount) {
		this.productShareAmount = productShareAmount;
	}

	/**
	 * The raw Collection does not check element types. NonContractShareLineVO is the line type
	 * whose parent is typed to this class. The rows are stored in the superclass under this key
	 * rather than in a field.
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

	/** 分摊状态 */
	public short getShareStatus() {
		return this.shareStatus;
	}

	/** 分摊状态 */
	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

}
