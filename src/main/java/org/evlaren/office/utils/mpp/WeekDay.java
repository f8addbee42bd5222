/*
 * Holds a day type and a working value, plus the working time spans that Jackson wraps in a
 * WorkingTimes element.
 */
package org.evlaren.office.utils.mpp;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

public class WeekDay {
	
	public int DayType;
	public int DayWorking;
	
	@JacksonXmlElementWrapper( localName = "WorkingTimes")
	@JacksonXmlProperty(localName = "WorkingTime")
	public List<WorkingTime> WorkingTimes;

}
