/*
 * Records the filing of an investment document as a voucher with attachments, holding a title, an
 * owning department and the investment project it belongs to. It implements IInvestmentVO. The
 * three properties are plain fields, and each has a constant holding its property name.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import com.fennorex.ris.core.vo.IInvestmentVO;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

/**
 * @bm.bizentity.description 投资公文归档
 */
public class DocumenFilingVO extends VoucherWithAttachmentVO implements
		IInvestmentVO {

	/**
	 * The property name here is "investmentProject", while InvestmentCheckVO stores its project
	 * under "investProject", so string-based lookups differ between the two classes.
	 */
	public static final java.lang.String INVESTMENTPROJECT = "investmentProject";
	private org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO investmentProject;

	public static final java.lang.String TITLE = "title";
	private java.lang.String title;

	public static final java.lang.String DEPARTMENT = "department";
	private org.evlaren.system.organization.vo.DepartmentVO department;

	public DocumenFilingVO() {
	}

	public org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO getInvestmentProject() {
		return investmentProject;
	}

	public void setInvestmentProject(
			org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO value) {
		// The setter only stores the reference; it does not link this filing into the project on
		// the other side.
		this.investmentProject = value;
	}

	public java.lang.String getTitle() {
		return title;
	}

	public void setTitle(java.lang.String value) {
		this.title = value;
	}

	public org.evlaren.system.organization.vo.DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(org.evlaren.system.organization.vo.DepartmentVO value) {
		this.department = value;
	}

}
