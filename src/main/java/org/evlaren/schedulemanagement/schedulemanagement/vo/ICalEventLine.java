/*
 * Extends a calendar event with a link to its calendar event line object.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

public interface ICalEventLine extends ICalEvent{
	public CalendarEventLineVO getCalEvent();
	public void setCalEvent(CalendarEventLineVO value);

}
