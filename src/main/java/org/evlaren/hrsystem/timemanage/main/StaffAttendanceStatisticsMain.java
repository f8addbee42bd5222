package org.evlaren.hrsystem.timemanage.main;

import org.evlaren.web.template.main.SimpleProcessMain;

/**
 * 员工出勤统计
 *
 */
public class StaffAttendanceStatisticsMain extends SimpleProcessMain implements IStaffAttendanceStatisticsMain {

}
