/*
 * Holds the header of a building valuation voucher: registration date, valuing department,
 * valuation month and a set of valuation items. Each value has a property-name constant next to a
 * plain getter and setter, and PreSaleVO reuses the whole class unchanged.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Set;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 
 * @ClassName: BuildingValueVO
 * @Description: 楼栋估值
 *
 */
public class BuildingValueVO extends PHDVoucherVO {

	/** 登记日期 */
	public static final String REGISTERDATE = "registerDate";

	private Date registerDate;

	/** 估值部门 */
	public static final String GESTORDEPT = "gestorDept";

	private DepartmentVO gestorDept;

	/** 估值项 */
	public static final String BUILDING = "building";

	/**
	 * The Set is raw, so nothing checks the type of its items at compile time, and the setter
	 * keeps the given set as it is.
	 */
	private Set building;

	/** 估值月份 */
	public static final String GESTORDATE = "gestorDate";

	private Date gestorDate;

	public BuildingValueVO() {
		super();
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public DepartmentVO getGestorDept() {
		return gestorDept;
	}

	public void setGestorDept(DepartmentVO gestorDept) {
		this.gestorDept = gestorDept;
	}

	public Set getBuilding() {
		return building;
	}

	public void setBuilding(Set building) {
		this.building = building;
	}

	public Date getGestorDate() {
		return gestorDate;
	}

	public void setGestorDate(Date gestorDate) {
		this.gestorDate = gestorDate;
	}
}
