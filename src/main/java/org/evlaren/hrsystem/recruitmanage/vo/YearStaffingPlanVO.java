/*
 * Header of a yearly staffing plan, holding the plan year, a version label and number, the
 * planning date and two staff references. Its lines are kept in the base voucher's line store
 * under the key yearStaffingPlanLine. Apart from those lines, every member is a plain stored
 * field.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class YearStaffingPlanVO extends HdVoucherVO{
	
	public static final String YEAR = "year";
	/**
	 * An int year defaults to 0 until it is set.
	 */
	private int year;
	public static final String VERSION = "version";
	private String version;
	public static final String VERSIONNUM = "versionNum";
	private int versionNum;
	public static final String STAFFPLANDATE = "staffPlanDate";
	private Date staffPlanDate;
	public static final String STAFFPLANPERSON = "staffPlanPerson";
	private StaffVO staffPlanPerson;
	public static final String VOUCHERMAKER = "voucherMaker";
	private StaffVO voucherMaker;
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	/**
	 * Reads the lines from the superclass by key rather than from a field, so the getter and
	 * setter must use the same key string; the collection is untyped, so callers cast each
	 * element.
	 */
	public Collection getYearStaffingPlanLine(){
		return super.getLine("yearStaffingPlanLine");
	}
	
	public void setYearStaffingPlanLine(Collection yearStaffingPlanLine){
		setLine("yearStaffingPlanLine", yearStaffingPlanLine);
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public Date getStaffPlanDate() {
		return staffPlanDate;
	}
	public void setStaffPlanDate(Date staffPlanDate) {
		this.staffPlanDate = staffPlanDate;
	}
	public StaffVO getStaffPlanPerson() {
		return staffPlanPerson;
	}
	public void setStaffPlanPerson(StaffVO staffPlanPerson) {
		this.staffPlanPerson = staffPlanPerson;
	}
	public StaffVO getVoucherMaker() {
		return voucherMaker;
	}
	public void setVoucherMaker(StaffVO voucherMaker) {
		this.voucherMaker = voucherMaker;
	}

}
