/*
 * Holds one detail line of an aptitude evaluation: the staff member, department and company it
 * refers to, a template string, result text, a score, an evaluation date and a rate. It also holds
 * a back-reference to the AptitudEvaluateVO header that owns it. Each accessor only reads or
 * writes its own field, with no checks, so any field may be null.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AptitudEvaluateLineVO extends HdVoucherDetailVO {
	/**
	 * Each public String constant here holds its field's exact name, so renaming a field means
	 * changing its constant too; parent and rate have no such constant.
	 */
	public static final String STAFF = "staff";
	private StaffVO staff;

	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	public static final String TEMPLATE = "template";
	private String template;

	public static final String STAFFCOMPANY = "staffCompany";
	private CompanyVO staffCompany;

	public static final String RESULT = "result";
	private String result;

	public static final String SCORE = "score";
	private BigDecimal score;

	public static final String EVALUATEDATE = "evaluateDate";
	private Date evaluateDate;

	/**
	 * Back-reference to the owning header, whose lines are read through getAptitudEvaluateLine;
	 * nothing here sets both links, so setting one leaves the other as it was.
	 */
	private AptitudEvaluateVO parent;

	private BigDecimal rate;

	public StaffVO getStaff() {
		return staff;
	}

	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public CompanyVO getStaffCompany() {
		return staffCompany;
	}

	public void setStaffCompany(CompanyVO staffCompany) {
		this.staffCompany = staffCompany;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public Date getEvaluateDate() {
		return evaluateDate;
	}

	public void setEvaluateDate(Date evaluateDate) {
		this.evaluateDate = evaluateDate;
	}

	public AptitudEvaluateVO getParent() {
		return parent;
	}

	public void setParent(AptitudEvaluateVO parent) {
		this.parent = parent;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

}
