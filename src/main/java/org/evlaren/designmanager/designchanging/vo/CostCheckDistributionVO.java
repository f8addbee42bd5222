/*
 * Holds one distribution line of a cost check voucher, that is one money amount charged to one
 * project account line, and exposes it to cost code as an ICostSubject. The amount and the no-tax
 * amount both read and write the same money field.
 */
package org.evlaren.designmanager.designchanging.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class CostCheckDistributionVO extends HdVoucherDetailVO implements ICostSubject{
	
	public static final String MONEY = "money";
	private BigDecimal money;
	public static final String REMARK = "remark";
	private String remark;
	private CostCheckVO parent;
	private ProjectAccountLineVO projectSubject;
	private String subjectName;
	
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public CostCheckVO getParent() {
		return parent;
	}
	public void setParent(CostCheckVO parent) {
		this.parent = parent;
	}
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}
	
	/**
	 * The name is read from the project subject. The value passed to setSubjectName is stored in
	 * its field but this getter does not read it.
	 */
	public String getSubjectName() {
		if(projectSubject != null)
			return projectSubject.getName();
		return null;
	}
	
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public BigDecimal getAmount() {
		return getMoney();
	}
	public ProjectAccountLineVO getCostSubject() {
		return getProjectSubject();
	}
	/**
	 * Returns null because a distribution line has no cost project or product subject lines of its
	 * own.
	 */
	public ProjectVO getCostproject() {
		return null;
	}
	public Collection<IProductSubject> getProductSubjectLines() {
		return null;
	}
	public void setAmount(BigDecimal amount) {
		setMoney(amount);
	}
	public BigDecimal getNoTaxAmount() {
		return getMoney();
	}
	/**
	 * Because the no-tax amount shares the money field, setting it replaces whatever setAmount or
	 * setMoney stored before.
	 */
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.setMoney(noTaxAmount);
	}
	
}
