/*
 * Links a project plan line to a selected calendar event line and adds a calculation policy, a
 * delay and a remark, implementing ICalEventLine. The title, start and end are not stored here.
 * They are read through from the selected calendar event and come back null when no event is
 * selected. setCalEvent overrides the interface, while setCalendarPolicy and setDelay are plain
 * methods of this class.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PlanCalendarEventLineVO extends HdVoucherDetailVO implements ICalEventLine{
	public static final String CALEVENT = "calEvent";
	private CalendarEventLineVO calEvent; /*选定日历*/
	public static final String CALENDARPOLICY = "calendarPolicy";
	/**
	 * Defaults to -1 so a line with no chosen policy can be told apart from policy code 0.
	 */
	private short calendarPolicy = -1; /*计算策略*/
	public static final String DELAY = "delay";
	/**
	 * Has no explicit default, so it is 0 until set; the setter applies no range check.
	 */
	private int delay; /*延迟*/
	public static final String REMARK = "remark";
	private String remark; /*备注*/
	private ProjectPlanLineVO parent;

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#getCalEvent()
	 */
	@Override
	public CalendarEventLineVO getCalEvent() {
		return calEvent;
	}

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#setCalEvent(org.evlaren.schedulemanagement.schedulemanagement.vo.CalendarEventLineVO)
	 */
	@Override
	public void setCalEvent(CalendarEventLineVO calEvent) {
		this.calEvent = calEvent;
	}

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#getCalendarPolicy()
	 */
	@Override
	public short getCalendarPolicy() {
		return calendarPolicy;
	}

	public void setCalendarPolicy(short calendarPolicy) {
		this.calendarPolicy = calendarPolicy;
	}

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#getDelay()
	 */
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

	public ProjectPlanLineVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanLineVO parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#getTitle()
	 */
	@Override
	public String getTitle() {
		// With no calEvent it returns null rather than throwing; otherwise it returns whatever the
		// event line's getTitle gives.
		return calEvent==null?null:calEvent.getTitle();
	}

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#getStart()
	 */
	@Override
	public Date getStart() {
		// Null-safe in the same way as getTitle: no selected event gives a null start.
		return calEvent==null?null:calEvent.getStart();
	}

	/* (non-Javadoc)
	 * @see org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine#getEnd()
	 */
	@Override
	public Date getEnd() {
		// Null-safe in the same way as getTitle: no selected event gives a null end.
		return calEvent==null?null:calEvent.getEnd();
	}

}
