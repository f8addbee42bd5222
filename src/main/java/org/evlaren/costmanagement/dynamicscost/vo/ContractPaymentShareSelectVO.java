/*
 * Header of a contract-payment share in its Select form, extending ShareSuperVO. It ties a
 * ContractPaymentVVO to a project, department, principal, share date, amount and unshared amount.
 * Its share lines are kept in the superclass's line storage under the key
 * contractPaymentShareLine, and ContractPaymentShareLineSelectVO objects point back here through
 * their parent field. The accessors only pass values through, and amount and unPaymentAmount are
 * not recalculated from the lines.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ContractPaymentShareSelectVO extends ShareSuperVO {
	
	/**
     * 合同付款
     */
	public static final String PAYMENT = "payment";
	
	/**
	 * This header references a ContractPaymentVVO where the alteration headers hold a
	 * ContractAlterationVVO.
	 */
	private ContractPaymentVVO payment;
	
	/**
     * 分摊日期
     */
	public static final String SHAREDATE = "shareDate";
	private Date shareDate;
	/**
     *  所属项目
     */
	public static final String PROJECT = "project";
	private IProjectVO project;
	/**
     * 分摊金额
     */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	/**
     * 所属部门
     */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	/**
     * 项目负责人
     */
	public static final String PRINCIPAL = "principal";
	private ProjectStaffVO principal;
	/**
     * 未分摊金额
     */
	public static final String UNPAYMENTAMOUNT = "unPaymentAmount";
	private BigDecimal unPaymentAmount;

	/**
	 * Raw Collection under the contractPaymentShareLine key, which the setter also uses; element
	 * types are not checked here.
	 */
	public Collection getContractPaymentShareLine() {
		return super.getLine("contractPaymentShareLine");
	}

	public void setContractPaymentShareLine(Collection contractPaymentShareLine) {
		super.setLine("contractPaymentShareLine", contractPaymentShareLine);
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

}
