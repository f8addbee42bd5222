/*
 * Declares what an item needs in order to appear in the calendar and overview: a title, start and
 * end dates, a calendar policy code and a delay.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;

public interface ICalEvent {
	public String getTitle();//折叠后的题目，用于概览
	public Date getStart();//开始日期，用于概览、日历、排序
	public Date getEnd();//结束日期，用于概览、日历、排序
	public short getCalendarPolicy();//日历分类策略
	public int getDelay();
	
}
