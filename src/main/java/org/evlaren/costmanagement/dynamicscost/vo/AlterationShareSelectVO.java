/*
 * Header of an alteration share in its Select form, extending ShareSuperVO. It ties a
 * ContractAlterationVVO to a project, department, principal, share date, amount and unshared
 * amount. Its share lines are kept in the superclass's line storage under the key
 * alterationShareLine, and AlterationShareLineSelectVO objects point back here through their own
 * parent field. The accessors only pass values through; no amount is recalculated from the lines.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class AlterationShareSelectVO extends ShareSuperVO {
	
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
     * 设计变更
     */
	public static final String ALTERATION = "alteration";
	private ContractAlterationVVO alteration;

	/**
	 * Raw Collection stored under the alterationShareLine key, which the setter also uses, so both
	 * keys must change together.
	 */
	public Collection getAlterationShareLine() {
		return super.getLine("alterationShareLine");
	}

	public void setAlterationShareLine(Collection alterationShareLine) {
		super.setLine("alterationShareLine", alterationShareLine);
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


	public ContractAlterationVVO getAlteration() {
		return alteration;
	}


	public void setAlteration(ContractAlterationVVO alteration) {
		this.alteration = alteration;
	}



	
}
