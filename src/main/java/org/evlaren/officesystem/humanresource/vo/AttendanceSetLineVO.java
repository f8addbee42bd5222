/*
 * Holds one detail row of an attendance arrangement: two text registration values, a creation
 * timestamp and a link back to the owning AttendanceSetVO.
 */
package org.evlaren.officesystem.humanresource.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/*
 * 考勤安排明细
 */
public class AttendanceSetLineVO extends HdBasicDataDetailVO{
	/*
	 * 休息登记
	 */
	public final static String RESTREG = "restReg";
	/**
	 * Each public constant holds the exact name of the field below it, so callers can name that
	 * property as a string.
	 */
	private String restReg;
	/*
	 * 工作登记
	 */
	public final static String WORKREG = "workReg";
	private String workReg;
	/*
	 * 上一级
	 */
	private AttendanceSetVO parent;

	
	public String getRestReg() {
		return restReg;
	}
	public void setRestReg(String restReg) {
		this.restReg = restReg;
	}
	public String getWorkReg() {
		return workReg;
	}
	public void setWorkReg(String workReg) {
		this.workReg = workReg;
	}
	public AttendanceSetVO getParent() {
		return parent;
	}
	public void setParent(AttendanceSetVO parent) {
		this.parent = parent;
	}

	
	/**
	 * A java.sql.Timestamp keeps the time of day as well as the date.
	 */
	private Timestamp createTime;
	public Timestamp getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
