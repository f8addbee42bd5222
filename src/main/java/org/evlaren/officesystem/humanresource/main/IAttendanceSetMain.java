package org.evlaren.officesystem.humanresource.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * <p>标题：IAttendanceSetMain</p>
 *
 * <p>描述： 考勤设置</p>
 *
 */
public interface IAttendanceSetMain extends IHdBasicDataMain {
}
