/*
 * Per-employee detail row of a pay count voucher, holding the staff member, three standard values
 * kept as strings, a firm oid and a struId. Its own nested amount rows live in the inherited line
 * store under the key payCountLineAmount, and setParent ties the row to its PayCountVO header.
 */
package org.evlaren.hrsystem.paymanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.IStaffVO;

public class PayCountLineVO extends HdVoucherDetailVO {

	/**
	 * Each property-name constant holds the same text as the field it labels, so callers can refer
	 * to a property by name.
	 */
	public final static String EMPNAME = "empName";

	/**
	 * 人员
	 */
	private IStaffVO empName;

	public final static String YEARAFTERSTANDARD = "yearAfterStandard";

	private String yearAfterStandard;

	public final static String MONTHBASHSTANDARD = "monthBashStandard";

	private String monthBashStandard;

	/**
	 * 年功岗位工资标准
	 */
	public final static String YEARMERITSTANDARD = "yearMeritStandard";

	private String yearMeritStandard;

	private PayCountVO parent;

	public IStaffVO getEmpName() {
		return empName;

	}

	public void setEmpName(IStaffVO empName) {
		this.empName = empName;
	}

	/**
	 * Reads the nested rows from the inherited line store. The key must match the one in
	 * setPayCountLineAmount, or the getter and setter would address different collections.
	 */
	public Collection getPayCountLineAmount() {
		return super.getLine("payCountLineAmount");
	}

	public void setPayCountLineAmount(Collection payCountLineAmount) {
		setLine("payCountLineAmount", payCountLineAmount);
	}

	/**
	 * Both firmOid and struId start as null until they are set.
	 */
	private String firmOid = null;
	public String getFirmOid() {
		return firmOid;
	}
	public void setFirmOid(String firmOid) {
		this.firmOid = firmOid;
	}
	private String struId = null;
	public String getStruId() {
		return struId;
	}
	public void setStruId(String struId) {
		this.struId = struId;
	}
	
	public PayCountVO getParent() {
		return parent;
	}

	public void setParent(PayCountVO parent) {
		this.parent = parent;
	}

	public String getYearAfterStandard() {
		return yearAfterStandard;
	}

	public void setYearAfterStandard(String yearAfterStandard) {
		this.yearAfterStandard = yearAfterStandard;
	}

	public String getMonthBashStandard() {
		return monthBashStandard;
	}

	public void setMonthBashStandard(String monthBashStandard) {
		this.monthBashStandard = monthBashStandard;
	}

	public String getYearMeritStandard() {
		return yearMeritStandard;
	}

	public void setYearMeritStandard(String yearMeritStandard) {
		this.yearMeritStandard = yearMeritStandard;
	}
}
