package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：休假类型(LeaveType)
 */
public class LeaveTypeMain extends GeneralBasicDataMain implements
		ILeaveTypeMain {

}
