/*
 * Holds one yearly business target voucher: scalar header values (year, fill-in type, version,
 * version number, month and department) in private fields, and two detail collections kept by the
 * base voucher class under string keys. The public String constants equal the field names as text.
 * The getters and setters only read and write these values and do no checking.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

public class YearBusinessTargetVO extends
		com.fennorex.ris.core.vo.PHDVoucherVO {
	/**
	 * 年份
	 */
	public static final String YEAR= "year";

	/**
	 * 年份
	 */
	private int year;

	/**
	 * 填报类型
	 */
	public static final String TARGETPURPOSE = "targetPurpose";
	
	/**
	 * 填报类型
	 */
	private short targetPurpose = -1;

	/**
	 * Detail lines are not kept in a field here; they are read from the base class under the key
	 * "yearBusinessTargetLine", which must match the key the setter writes.
	 */
	public java.util.Collection getYearBusinessTargetLine() {
		return super.getLine("yearBusinessTargetLine");
	}

	public void setYearBusinessTargetLine(
			java.util.Collection yearBusinessTargetLine) {
		this.setLine("yearBusinessTargetLine", yearBusinessTargetLine);
	}

	public int getYear() {
		return this.year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public short getTargetPurpose() {
		return targetPurpose;
	}

	public void setTargetPurpose(short targetPurpose) {
		this.targetPurpose = targetPurpose;
	}

	/**
	 * Same pattern as the target lines, under its own key "yearBusinessCruxNodeLine", so the two
	 * collections never overwrite each other.
	 */
	public java.util.Collection getYearBusinessCruxNodeLine() {
		return super.getLine("yearBusinessCruxNodeLine");
	}

	public void setYearBusinessCruxNodeLine(
			java.util.Collection yearBusinessCruxNodeLine) {
		this.setLine("yearBusinessCruxNodeLine", yearBusinessCruxNodeLine);
	}

	/**
	 * 版本
	 */
	public static final String VERSION= "version";
	private String version;
	
	/**
	 * 版本号
	 */
	public static final String VERSIONNUM= "versionNum";
	private int versionNum;
	
	/**
	 * 分子公司及集团职能管理部门
	 */
	public static final String GESTORDEPART= "gestorDepart";
	private org.evlaren.system.organization.vo.DepartmentVO gestorDepart;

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

	public org.evlaren.system.organization.vo.DepartmentVO getGestorDepart() {
		return gestorDepart;
	}

	public void setGestorDepart(org.evlaren.system.organization.vo.DepartmentVO gestorDepart) {
		this.gestorDepart = gestorDepart;
	}
	
	/**
	 * 填报月份
	 */
	public static final String MONTH= "month";
	
	/**
	 * 填报月份
	 */
	private short month;

	public short getMonth() {
		return month;
	}

	public void setMonth(short month) {
		this.month = month;
	}
	
}
