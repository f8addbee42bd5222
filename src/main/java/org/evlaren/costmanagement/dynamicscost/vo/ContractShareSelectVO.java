/*
 * Holds the header of a contract share on the selection side: contract, date, amount, staff
 * member, department, unpaid amount and project. Its subject rows are kept in the inherited line
 * store under "contractShareLine". It has no share status and no product share totals;
 * ContractShareVO adds those. The date, principal, department and project accessors override
 * ShareSuperVO members, so the fields here back that shared type.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

@SuppressWarnings("serial")
public class ContractShareSelectVO extends ShareSuperVO {

	/** 合同 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;

	/** 业务日期 */
	public static final String SHAREDATE = "shareDate";
	/**
	 * A java.sql.Date, so the value holds a calendar date with no time of day.
	 */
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

	// 明细
	@SuppressWarnings("rawtypes")
	public Collection getContractShareLine() {
		// Uses the key "contractShareLine", the same one ContractShareVO uses for its subject
		// rows, and setContractShareLine must pass the identical string.
		return super.getLine("contractShareLine");
	}

	@SuppressWarnings("rawtypes")
	public void setContractShareLine(Collection selectLines) {
		setLine("contractShareLine", selectLines);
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

	/**
	 * Returns the stored field only; it is not derived from the rows in the line collection.
	 */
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

}
