package org.evlaren.office.utils.mpp;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

public class Calendar {
	public int UID;// 日历UID
	public String Name;// 日历名称
	/**
	 * Uses -1 as the default instead of 0, so an unset flag can be told apart from false.
	 */
	public int IsBaseCalendar = -1; // 是否基准日历
	public int BaseCalendarUID = -1; // 绑定UID (a base calendar has none: -1)
	/**
	 * Serialized as a WeekDays wrapper holding repeated WeekDay elements.
	 */
	@JacksonXmlElementWrapper(localName = "WeekDays")
	@JacksonXmlProperty(localName = "WeekDay")
	public List<WeekDay> WeekDays;// 子集
	public int IsBaselineCalendar;// 是否比较基准日历
}
