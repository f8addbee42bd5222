package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：休假类型(LeaveType)
 */
public interface ILeaveTypeMain extends IGeneralBasicDataMain {

}
