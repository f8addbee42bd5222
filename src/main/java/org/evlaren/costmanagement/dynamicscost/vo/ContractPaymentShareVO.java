/*
 * Holds the header of a share record tied to a contract payment: the payment, date, project,
 * department, staff member and several amounts. Its detail collection lives in the inherited line
 * store under the key "contractPaymentShareLine". Every getter returns its field as set, and
 * nothing is computed or checked here. The date, project, department and principal accessors
 * override ShareSuperVO members, so code that works against that base type reads this class's
 * fields.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

@SuppressWarnings({ "rawtypes" })
public class ContractPaymentShareVO extends ShareSuperVO {
	
	// Each public string constant holds the exact name of the field after it, so a renamed field
	// needs its constant changed to match.
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	private BigDecimal productUnShareAmount;
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	private BigDecimal productShareAmount;
	//明细
	public Collection getContractPaymentShareLine() {
		// Delegates to the inherited getLine. The key must match the one
		// setContractPaymentShareLine writes, or the read looks up a different entry.
		return super.getLine("contractPaymentShareLine");	
	}
	public void setContractPaymentShareLine(Collection selectLines) {
		setLine("contractPaymentShareLine",selectLines);
	}
	
	/**  付款单 */
	public static final String PAYMENT = "payment";
    private ContractPaymentVVO payment;
    /** 业务日期 */
    public static final String SHAREDATE = "shareDate";
    private Date shareDate;
    /** 项目 */
    public static final String PROJECT = "project";
    private IProjectVO project;
    /** 累计调整金额*/
    public static final String AMOUNT = "amount";
	private BigDecimal amount;
	/** 申请部门*/
    public static final String DEPARTMENT = "department";
    //参照字段 由支持人员可乡乡
    private DepartmentVO department;
    /** 申请人*/
    public static final String PRINCIPAL = "principal";
    //参照字段 由支持人员可乡乡
    private ProjectStaffVO principal;
    /** 本期应付款金额*/
    public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
    //参照金额
    private BigDecimal unPaymentAmount;
    /** 分摊状态  */
	public static final String SHARESTATUS = "shareStatus";
	// Starts at -1 rather than the short default of 0, so an instance never given a status still
	// reads -1.
	private short shareStatus = -1;
	public BigDecimal getProductUnShareAmount() {
		return productUnShareAmount;
	}
	public void setProductUnShareAmount(BigDecimal productUnShareAmount) {
		this.productUnShareAmount = productUnShareAmount;
	}
	public BigDecimal getProductShareAmount() {
		return productShareAmount;
	}
	public void setProductShareAmount(BigDecimal productShareAmount) {
		this.productShareAmount = productShareAmount;
	}
	public ContractPaymentVVO getPayment() {
		return payment;
	}
	public void setPayment(ContractPaymentVVO payment) {
		this.payment = payment;
	}
	@Override
	public Date getShareDate() {
		return shareDate;
	}
	@Override
	public void setShareDate(Date shareDate) {
		this.shareDate = shareDate;
	}
	@Override
	public IProjectVO getProject() {
		return project;
	}
	@Override
	public void setProject(IProjectVO project) {
		this.project = project;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	@Override
	public DepartmentVO getDepartment() {
		return department;
	}
	@Override
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	@Override
	public ProjectStaffVO getPrincipal() {
		return principal;
	}
	@Override
	public void setPrincipal(ProjectStaffVO principal) {
		this.principal = principal;
	}
	public BigDecimal getUnPaymentAmount() {
		return unPaymentAmount;
	}
	public void setUnPaymentAmount(BigDecimal unPaymentAmount) {
		this.unPaymentAmount = unPaymentAmount;
	}
	public short getShareStatus() {
		return shareStatus;
	}
	// No range check: any short, including -1, is stored as given.
	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

}
