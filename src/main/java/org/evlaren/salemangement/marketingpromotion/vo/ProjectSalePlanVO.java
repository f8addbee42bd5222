package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import java.util.Collection;

/**
 * 项目销售目标
 *
 * A project's sale plan for one year, kept in versions: versionNo counts in tenths (10 is "V 1.0",
 * 20 is "V 2.0") and versionName holds the text shown for it.
 */
public class ProjectSalePlanVO extends PHDVoucherVO {

	/**
	 * 年度
	 */
	public static final String YEAR = "year";
	private int year;

	/**
	 * 版本号（10 为 V 1.0）
	 */
	public static final String VERSIONNO = "versionNo";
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
	 * 销售目标明细
	 */
	public Collection getProjectSalePlanLine() {
		return super.getLine("projectSalePlanLine");
	}

	public void setProjectSalePlanLine(Collection projectSalePlanLine) {
		setLine("projectSalePlanLine", projectSalePlanLine);
	}

}
