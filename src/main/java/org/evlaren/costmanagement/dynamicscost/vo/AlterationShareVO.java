/*
 * Header of an alteration share, extending ShareSuperVO. It links a ContractAlterationVVO to a
 * project, department, principal, share date, total amount, unshared amount and share status.
 * Beyond what AlterationShareSelectVO holds, it also keeps accumulated product-level shared and
 * unshared amounts and the status. Share lines live in the superclass's line storage under
 * alterationShareLine, and AlterationShareLineVO objects point back here through their parent
 * field. Every amount is stored as given, and no total is recalculated when lines change.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class AlterationShareVO extends ShareSuperVO {
	
	//产品累计分摊金额
	public static final String PRODUCTSHAREAMOUNT = "productShareAmount";
	/**
	 * Kept separately from amount and unPaymentAmount. No code here ties productShareAmount,
	 * productUnShareAmount and amount together, so they can disagree unless callers keep them in
	 * step.
	 */
	private BigDecimal productShareAmount;
	
	//产品累计未分摊金额
	public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";
	private BigDecimal productUnShareAmount;
	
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
     * 分摊状态
     */
	public static final String SHARESTATUS = "shareStatus";
	/**
	 * Starts at -1 rather than the primitive default 0, so a header whose status was never set
	 * reads -1; a short cannot be null.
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
	

	/**
	 * The key must match the one the setter uses; the collection is raw, so element types are not
	 * checked here.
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

	public short getShareStatus() {
		return shareStatus;
	}

	public void setShareStatus(short shareStatus) {
		this.shareStatus = shareStatus;
	}

}
