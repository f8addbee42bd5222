/*
 * Holds one calendar event of a ProjectCalendarVO: title, start and end dates, a calendar policy
 * code, a delay and a remark. The getters for title, dates, policy and delay implement ICalEvent.
 * The setters, the remark and the parent link belong to this class only. No call order is
 * required.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

public class CalendarEventLineVO extends GeneralHdDetailVO implements ICalEvent {
	/**
	 * 
	 * 标题(作为标识)
	 * 
	 */
	public static final String TITLE = "title";
	private String title;
	/**
	 * 
	 * 开始日期
	 * 
	 */
	public static final String START = "start";
	private java.sql.Date start;
	/**
	 * 
	 * 结束日期
	 * 
	 */
	public static final String END = "end";
	private java.sql.Date end;
	/**
	 * 
	 * 日历使用政策
	 * 
	 */
	public static final String CALENDARPOLICY = "calendarPolicy";
	/**
	 * Starts at -1 until a policy code is set. The delay starts at 0, and the dates stay null
	 * until assigned.
	 */
	private short calendarPolicy = -1;
	/**
	 * 
	 * 延时时间
	 * 
	 */
	public static final String DELAY = "delay";
	private int delay;

	/**
	 * 
	 * 备注
	 * 
	 */
	public static final String REMARK = "remark";
	private String remark;

	@Override
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public java.sql.Date getStart() {
		return start;
	}

	public void setStart(java.sql.Date start) {
		this.start = start;
	}

	@Override
	public java.sql.Date getEnd() {
		return end;
	}

	public void setEnd(java.sql.Date end) {
		this.end = end;
	}

	@Override
	public short getCalendarPolicy() {
		return calendarPolicy;
	}

	public void setCalendarPolicy(short calendarPolicy) {
		this.calendarPolicy = calendarPolicy;
	}

	@Override
	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The ProjectCalendarVO this event points to. It has no property-name constant, unlike the
	 * other fields.
	 */
	private ProjectCalendarVO parent;

	public ProjectCalendarVO getParent() {
		return parent;
	}

	public void setParent(ProjectCalendarVO parent) {
		this.parent = parent;
	}
}
