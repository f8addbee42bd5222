/*
 * Header of a sales plan for one year and version. Its detail lines are not a field here but a
 * collection the superclass keeps under a string key.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import java.util.Collection;

/**
 * 项目销售计划(按年度、版本), 明细为PsalePlanLineVO
 */
public class PsalePlanVO extends PHDVoucherVO {

	/**
	 * 年度
	 */
	public static final String YEAR = "year";
	private int year;

	/**
	 * 版本号(新版本比上一版本大10)
	 */
	public static final String VERSIONNO = "versionNo";
	/**
	 * The value is only stored and never stepped here, so whoever makes a new version sets the
	 * number, for example 20 after 10.
	 */
	private int versionNo;

	/**
	 * 版本名称
	 */
	public static final String VERSIONNAME = "versionName";
	private String versionName;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * Lines are held by the superclass under the key "psalePlanLine".
	 */
	public Collection getPsalePlanLine() {
		// This key must match the one setPsalePlanLine uses. Otherwise lines are written under one
		// key and read back from another, and the getter returns no lines.
		return super.getLine("psalePlanLine");
	}

	public void setPsalePlanLine(Collection psalePlanLine) {
		super.setLine("psalePlanLine", psalePlanLine);
	}
}
