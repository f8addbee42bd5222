/*
 * Attendance-type controller built on tree basic-data handling. getExecActionResult passes every
 * action to the superclass unchanged.
 */
package org.evlaren.officesystem.humanresource.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 考勤类型MAIN
 */

public class AttendanceTypeMain extends TreeBasicDataMain implements IAttendanceTypeMain{

	@Override
	public String getExecActionResult(MAction action)
	{
		
		return super.getExecActionResult(action);
	}
}
