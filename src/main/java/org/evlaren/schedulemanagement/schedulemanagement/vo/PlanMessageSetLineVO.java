/*
 * Holds one row of plan message settings under a PlanManageSystemSetVO: a short control level, two
 * day offsets before task begin and end dates, and a repeat cycle in days. Each public String
 * constant holds the property name of one field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class PlanMessageSetLineVO extends HdBasicDataDetailVO  {
	// 管控级别
	public static final String CONTROLLEVEL="controlLevel";
	/**
	 * Starts at -1, so an unset control level is distinct from any real level code.
	 */
	private short controlLevel=-1 ;
	// 任务开始时间提前天数
	public static final String PLANBEGINDATEDAY="planBeginDateDay";
	/**
	 * Starts at 0 until set.
	 */
	private int planBeginDateDay ;
	//任务结束时间提前天数
	public static final String PLANENDDATEDAY="planEndDateDay";
	private int planEndDateDay ;
	// 循环周期(天)
	public static final String CYCLE="cycle";
	private int cycle ;
	
	public short getControlLevel() {
		return controlLevel;
	}
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}
	public int getPlanBeginDateDay() {
		return planBeginDateDay;
	}
	public void setPlanBeginDateDay(int planBeginDateDay) {
		this.planBeginDateDay = planBeginDateDay;
	}
	public int getPlanEndDateDay() {
		return planEndDateDay;
	}
	public void setPlanEndDateDay(int planEndDateDay) {
		this.planEndDateDay = planEndDateDay;
	}
	public int getCycle() {
		return cycle;
	}
	public void setCycle(int cycle) {
		this.cycle = cycle;
	}
	public PlanManageSystemSetVO getParent() {
		return parent;
	}
	public void setParent(PlanManageSystemSetVO parent) {
		this.parent = parent;
	}
	
	/**
	 * Refers back to the owning settings object.
	 */
	private PlanManageSystemSetVO parent;
}
