/*
 * Header voucher for the sign-in records of one year and month. Its detail lines are kept by the
 * template under the key "employeeSignInManageLine" rather than in a field.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class EmployeeSignInManageVO extends HdVoucherVO {
	public static final String YEAR="year";
	private int year;
	public static final String MONTH="month";
	private int month;
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * Both line accessors must use the same key string.
	 */
	public Collection getEmployeeSignInManageLine() {
		return super.getLine("employeeSignInManageLine");
	}

	public void setEmployeeSignInManageLine(Collection employeeSignInManageLine) {
		setLine("employeeSignInManageLine", employeeSignInManageLine);
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}

}
