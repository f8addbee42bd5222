/*
 * Holds an overtime voucher: the worker with their department and position, a Timestamp begin/end
 * range, the counted amount with its unit, a previous amount and a status. Each public string
 * constant names the property declared beside it, so name-based queries can use the constant
 * instead of a literal. getAddUnit_zh turns the stored unit into display text through
 * overtimeUnitsCon.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.constant.overtimeUnitsCon;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AddWorkAppManageVO extends HdVoucherVO {
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	public static final String RESTSTATUS="restStatus";
	/**
	 * New vouchers start with status 1 instead of the short default 0.
	 */
	private short restStatus = 1;
	public static final String POSITION = "position";
	private FirmPositionVO position;
	public static final String BEGINTIME = "beginTime";
	private Timestamp beginTime;
	public static final String ADDWORKMAN = "addWorkMan";
	private StaffVO addWorkMan;
	public static final String REMARK = "remark";
	private String remark;
	public static final String ENDTIME = "endTime";
	private Timestamp endTime;
	public static final String ADDCOUNT = "addCount";
	private BigDecimal addCount;
	public static final String OLDADDCOUNT = "oldAddCount";
	/**
	 * Stored beside addCount; nothing in this class keeps the two values in step.
	 */
	private BigDecimal oldAddCount;
	public static final String ADDUNIT ="addUnit";
	/**
	 * Kept as an int but narrowed to short when looked up for display.
	 */
	private int addUnit;

	
	public short getRestStatus() {
		return restStatus;
	}

	public void setRestStatus(short restStatus) {
		this.restStatus = restStatus;
	}

	public BigDecimal getOldAddCount() {
		return oldAddCount;
	}

	public void setOldAddCount(BigDecimal oldAddCount) {
		this.oldAddCount = oldAddCount;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public FirmPositionVO getPosition() {
		return position;
	}

	public void setPosition(FirmPositionVO position) {
		this.position = position;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public StaffVO getAddWorkMan() {
		return addWorkMan;
	}

	public void setAddWorkMan(StaffVO addWorkMan) {
		this.addWorkMan = addWorkMan;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * The template superclass also declares setRemark; this override writes the class's own field,
	 * which getRemark reads.
	 */
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public BigDecimal getAddCount() {
		return addCount;
	}

	public void setAddCount(BigDecimal addCount) {
		this.addCount = addCount;
	}

	public int getAddUnit() {
		return addUnit;
	}

	public void setAddUnit(int addUnit) {
		this.addUnit = addUnit;
	}
	/**
	 * The int unit is cast to short for the lookup, so only values within the short range reach it
	 * unchanged; for example 2 is looked up as (short) 2.
	 */
	public String getAddUnit_zh()
	{
		return overtimeUnitsCon.getString_zh_DH((short) this.addUnit);
	}
	
	
}
