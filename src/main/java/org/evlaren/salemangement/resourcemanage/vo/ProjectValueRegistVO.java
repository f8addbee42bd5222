/*
 * Holds the header of a parking-space valuation voucher: valuing department, valuation month and
 * version number. Its detail lines have no field here; they pass through the inherited getLine and
 * setLine under the key "projectValueRegistLine".
 */
package org.evlaren.salemangement.resourcemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 
 * @ClassName: ProjectValueRegistVO
 * @Description: 车位估值
 *
 */
public class ProjectValueRegistVO extends PHDVoucherVO {

	/** 估值部门 */
	public static final String GESTORDEPT = "gestorDept";

	private DepartmentVO gestorDept;

	/** 估值月份 */
	public static final String GESTORDATE = "gestorDate";

	private Date gestorDate;

	/**
	 * The getter and setter use the same literal key, so changing one alone would make reads miss
	 * what was written.
	 */
	public Collection getProjectValueRegistLine() {
		return super.getLine("projectValueRegistLine");
	}

	public void setProjectValueRegistLine(Collection projectValueRegistLine) {
		this.setLine("projectValueRegistLine", projectValueRegistLine);
	}

	/** 版本号 */
	public static final String VERSIONNUM = "versionNum";

	/**
	 * The version number is kept as a free String, and this class checks no format.
	 */
	private String versionNum;

	public ProjectValueRegistVO() {
		super();
	}

	public DepartmentVO getGestorDept() {
		return gestorDept;
	}

	public void setGestorDept(DepartmentVO gestorDept) {
		this.gestorDept = gestorDept;
	}

	public Date getGestorDate() {
		return gestorDate;
	}

	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}

	public String getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(String versionNum) {
		this.versionNum = versionNum;
	}

}
