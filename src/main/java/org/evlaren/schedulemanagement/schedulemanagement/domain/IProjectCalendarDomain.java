/*
 * Extends the general header domain with calendar lookups. It resolves a calendar VO from a
 * calendar and project pair.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralHdDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;

/**
 * 基于MRP的项目日历管理(ProjectCalendar)domain接口类
 */
public interface IProjectCalendarDomain extends IGeneralHdDomain {

	/**
	 * 查询项目计划用日历
	 * @param calendar
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public ProjectCalendarVO findByCalendarProject(String calendar,
			String project) throws BfpException;

	
	/**
	 * Takes no arguments and returns nothing, so its whole effect comes from the implementation.
	 */
	public void findCalenderbyCurDay() throws BfpException ;
}
