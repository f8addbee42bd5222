/*
 * Holds the header of a contract share: contract, date, accumulated amount, staff member,
 * department, unpaid amount, project, share status, and totals of product amounts shared and not
 * yet shared. Subject rows are kept in the inherited line store under "contractShareLine", and
 * ContractShareLineVO points back here through a parent field of this type. Their product rows sit
 * one level lower. All values are stored and returned as given, and none of the totals is worked
 * out from the rows in this class.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

@SuppressWarnings("rawtypes")
public class ContractShareVO extends ShareSuperVO {

	/**
	 * The shared and unshared product totals are two separate fields, and nothing here keeps them
	 * summing to amount or to any other value.
	 */
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	private BigDecimal productShareAmount;
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	private BigDecimal productUnShareAmount;

	// 明细
	@SuppressWarnings("unchecked")
	public Collection getContractShareLine() {
		// Uses the same key as the setter below. Changing one string without the other would split
		// reads from writes.
		return super.getLine("contractShareLine");
	}

	@SuppressWarnings("unchecked")
	public void setContractShareLine(Collection selectLines) {
		setLine("contractShareLine", selectLines);
	}
	/**  合同 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	/** 变更日期 */
	public static final String SHAREDATE = "shareDate";
	private Date shareDate;
	/** 累计调整金额 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	/** 申请人 */
	public static final String PRINCIPAL = "principal";
	// 参照字段 由支持人员可乡乡
	private ProjectStaffVO principal;
	/** 申请部门 */
	public static final String DEPARTMENT = "department";
	// 参照字段 由支持人员可乡乡
	private DepartmentVO department;
	/** 本期应付款金额 */
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	// 参照金额
	private BigDecimal unPaymentAmount;
	/** 项目 */
	public static final String PROJECT = "project";
	private IProjectVO project;
	/** 分摊状态 */
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * Defaults to -1 rather than 0, and setShareStatus accepts any short.
	 */
	private short shareStatus = -1;
	public BigDecimal getProductShareAmount() {
		return productShareAmount;
	}
	public void setProductShareAmount(BigDecimal productShareAmount) {
		this.productShareAmount = productShareAmount;
	}
	public BigDecimal getProductUnShareAmount() {
		return productUnShareAmount;
	}
	public void setProductUnShareAmount(BigDecimal productUnShareAmount) {
		this.productUnShareAmount = productUnShareAmount;
	}
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	@Override
	public Date getShareDate() {
		return shareDate;
	}
	@Override
	public void setShareDate(Date shareDate) {
		this.shareDate = shareDate;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	@Override
	public ProjectStaffVO getPrincipal() {
		return principal;
	}
	@Override
	public void setPrincipal(ProjectStaffVO principal) {
		this.principal = principal;
	}
	@Override
	public DepartmentVO getDepartment() {
		return department;
	}
	@Override
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public BigDecimal getUnPaymentAmount() {
		return unPaymentAmount;
	}
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}
	@Override
	public IProjectVO getProject() {
		return project;
	}
	@Override
	public void setProject(IProjectVO project) {
		this.project = project;
	}
	/**
	 * Read as a plain short. The class gives no meaning to any value beyond the -1 it starts with.
	 */
	public short getShareStatus() {
		return shareStatus;
	}
	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

}
