/*
 * A detail row that supplies a cost amount and a cost subject through ICostSubject, and keeps a
 * reference to its owning SiteVisaVO. Its single stored amount, preMoney, backs getAmount,
 * getNoTaxAmount and both of their setters, so all three names read and write the same value. The
 * subject code and name come from the linked project account line when one is present, and from
 * the locally stored strings otherwise.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class CostConfirmDistributionVO extends HdVoucherDetailVO implements
		ICostSubject {

	public final static String PREMONEY = "preMoney";

	private BigDecimal preMoney;

	private String remark;

	public final static String REMARK = "remark";

	public CostConfirmDistributionVO() {
		super();

	}

	public BigDecimal getPreMoney() {
		return preMoney;
	}

	public void setPreMoney(BigDecimal n) {
		this.preMoney = n;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String n) {
		this.remark = n;
	}

	/**
	 * Owning site visa for this row; it is only stored here and is not used by any other method in
	 * this class.
	 */
	private SiteVisaVO parent;

	public SiteVisaVO getParent() {
		return parent;
	}

	public void setParent(SiteVisaVO parent) {
		this.parent = parent;
	}

	private ProjectAccountLineVO projectSubject;

	public ProjectAccountLineVO getProjectSubject() {
		return this.projectSubject;
	}

	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}

	/**
	 * Reads projectSubject when one is set; otherwise the stored subjectCode is returned.
	 */
	public String getSubjectCode() {
		return projectSubject != null ? projectSubject.getCode() : subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	/**
	 * Like getSubjectCode, reads projectSubject when one is set; otherwise the stored subjectName.
	 */
	public String getSubjectName() {
		return projectSubject != null ? projectSubject.getName() : subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	/**
	 * Amount and preMoney are one value: for example, setAmount(100) followed by getNoTaxAmount()
	 * returns 100.
	 */
	public BigDecimal getAmount() {
		return getPreMoney();
	}

	public ProjectAccountLineVO getCostSubject() {
		return getProjectSubject();
	}

	/**
	 * Always null: this row carries no project or product-subject lines of its own.
	 */
	public ProjectVO getCostproject() {
		return null;
	}

	public Collection<IProductSubject> getProductSubjectLines() {
		return null;
	}

	public void setAmount(BigDecimal amount) {
		this.setPreMoney(amount);
	}

	/**
	 * Read only while projectSubject is null; once a project subject is set, these stored values
	 * are ignored but are not cleared.
	 */
	private String subjectCode;

	private String subjectName;

	public BigDecimal getNoTaxAmount() {
		return this.getPreMoney();
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.setPreMoney(noTaxAmount);
	}

}
