/*
 * Header of an employee evaluation voucher: the handling date, the evaluated year and month, a
 * version number and a release value. Evaluation rows are not held in a field of this class; they
 * are stored in and read from the superclass's named line collection under the key
 * employeeEvaluationLine.
 */
package org.evlaren.hrsystem.performancemanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class EmployeeEvaluationVO extends HdVoucherVO{
	public static final String GESTORDATE="gestorDate";
	private Date gestorDate;
	public static final String EVALUATEYEAR="evaluateYear";
	private int evaluateYear;
	public static final String EVALUATEMONTH="evaluateMonth";
	private int evaluateMonth;
	public static final String VERSIONNUM="versionNum";
	private int versionNum;
	public static final String RELEASE="release";
	private String release;
	public Date getGestorDate() {
		return gestorDate;
	}
	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}
	public int getEvaluateYear() {
		return evaluateYear;
	}
	public void setEvaluateYear(int evaluateYear) {
		this.evaluateYear = evaluateYear;
	}
	public int getEvaluateMonth() {
		return evaluateMonth;
	}
	public void setEvaluateMonth(int evaluateMonth) {
		this.evaluateMonth = evaluateMonth;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	public String getRelease() {
		return release;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	/**
	 * The getter and setter must use the same key string, or rows set here would not be found by
	 * the getter.
	 */
	public Collection getEmployeeEvaluationLine() {
		return super.getLine("employeeEvaluationLine");
	}

	public void setEmployeeEvaluationLine(Collection employeeEvaluationLine) {
		this.setLine("employeeEvaluationLine", employeeEvaluationLine);	
	}
	
}
