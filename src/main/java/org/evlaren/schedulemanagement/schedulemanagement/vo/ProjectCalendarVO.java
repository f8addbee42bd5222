/*
 * Holds a project calendar: its working weekdays, a title, the source object's id and class code,
 * and an enabled flag. Event rows are kept in the superclass line map under "calendarEventLine".
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.GeneralHdVO;
import org.evlaren.core.vo.IBfpValueObject;

public class ProjectCalendarVO extends GeneralHdVO {
	public static final String WORKDAY = "workDay";
	private String workDay = "2,3,4,5,6,7,1";

	public String getWorkDay() {
		return workDay;
	}

	public void setWorkDay(String workDay) {
		this.workDay = workDay;
	}

	public static final String TITLE = "title";
	private String title;

	public static final String SRCOID = "srcOid";
	private String srcOid;

	public static final String SRCTYPE = "srcType";
	private String srcType;

	public static final String ENABLE = "enable";
	private boolean enable;

	private String[] weekday = new String[] { "周一", "周二", "周三", "周四", "周五",
			"周六", "周日" };

	/**
	 * Weekday index i maps to the digit ((i+1)%7)+1, so i=0 (Monday) gives 2 and i=6 (Sunday)
	 * gives 1. Each day whose digit appears in workDay is appended with a trailing comma. The
	 * result is empty when no digit matches, and a null workDay throws NullPointerException.
	 */
	public String getWorkDayStr() {
		String str = "";
		for (int i = 0; i < weekday.length; i++) {
			if (workDay.contains(String.valueOf(((i + 1) % 7) + 1))) {
				str += weekday[i] + ",";
			}
		}
		return str;
	}

	public Collection getCalendarEventLine() {
		return super.getLine("calendarEventLine");
	}

	public void setCalendarEventLine(Collection calendarEventLine) {
		setLine("calendarEventLine", calendarEventLine);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public String getSrcType() {
		return srcType;
	}

	public void setSrcType(String srcType) {
		this.srcType = srcType;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * A null object or a null oid clears the source id and type but leaves the title as it was.
	 * Otherwise all three are set, with the title taken from bizData.toString().
	 */
	public void setBizData(IBfpValueObject bizData) {
		if (bizData == null || bizData.getOid() == null) {
			setSrcOid(null);
			setSrcType(null);
		} else {
			setSrcOid(bizData.getOid());
			setSrcType(bizData.getMClassCode());
			setTitle(bizData.toString());
		}

	}

}
