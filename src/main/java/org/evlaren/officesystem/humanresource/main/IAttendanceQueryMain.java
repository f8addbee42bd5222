package org.evlaren.officesystem.humanresource.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IBfpReportMain;

/**
 * <p>
 * 标题：IAttendanceQueryMain
 * 
 * </p>
 * <p>
 * 描述： 考勤查询
 * </p>
 * 
 */
public interface IAttendanceQueryMain extends IBfpReportMain {

	/**
	 * Changes the company for the attendance query report.
	 */
	void attendanceQueryReport__changeCompany() throws BfpException;

}
