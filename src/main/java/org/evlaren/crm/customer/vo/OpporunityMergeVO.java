/*
 * Carries a merge voucher: a merge name, one sale opportunity, a department and a mobile number as
 * plain fields, plus merge lines kept by the PHDVoucherVO superclass. Each plain field has a
 * public constant whose value equals its property name.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class OpporunityMergeVO extends PHDVoucherVO{

	public static final String  MERGENAME = "mergeName";
	private String mergeName;
	
	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**
	 * Merge lines are stored in the superclass under the literal key opporunityMergeLine, which
	 * has no constant here, so the getter and setter must keep using the same text.
	 */
	public Collection getOpporunityMergeLine() {
	        return super.getLine("opporunityMergeLine");
    }
	
	public void setOpporunityMergeLine(Collection opporunityMergeLine) {
	       setLine("opporunityMergeLine", opporunityMergeLine);
    }

	public String getMergeName() {
		return mergeName;
	}

	public void setMergeName(String mergeName) {
		this.mergeName = mergeName;
	}

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	public static final String MOBILE = "mobile";
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	
}
